package app.nav;

import android.content.Context;

import app.ui.AppUtils;
import app.data.docs.BackupExportTask;
import app.files.FileNaming;
import app.media.ExportFragment;
import app.media.ExportKind;
import app.media.ExportKindMap;
import app.media.ExportViewModel;

/**
 * Handles document export
 */
public final class ExportDocumentCoroutine extends P3.j_2 implements W3.o_2 {

    public Object text;
    public final DocumentsFragment fragment;

    public ExportDocumentCoroutine(DocumentsFragment ownerFragment, N3.d_2 continuation) {
        super(2, continuation);
        fragment = ownerFragment;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        String str = (String) obj;
        ExportDocumentCoroutine exportDocumentCoroutine = (ExportDocumentCoroutine) m((N3.d_2) obj2, str);
        J3.u_2 unit = J3.u_2.a;
        exportDocumentCoroutine.q(unit);
        return unit;
    }

    @Override
    public final N3.d_2 m(N3.d_2 continuation, Object obj) {
        // Each emitted text gets its own instance, so concurrent exports never share the text
        // field.
        ExportDocumentCoroutine exportDocumentCoroutine = new ExportDocumentCoroutine(fragment, continuation);
        exportDocumentCoroutine.text = obj;
        return exportDocumentCoroutine;
    }

    @Override
    public final Object q(Object obj) {
        X2.b_2.t0(obj);
        final String text = (String) this.text;
        final ExportViewModel viewModel = (ExportViewModel) fragment.exportDelegate.getValue();
        final ExportKind exportKind = (ExportKind) ExportKindMap.kinds.get(viewModel.exportKey);
        final DocumentsFragment owner = viewModel.fragment;
        // Only BACKUP opens the export fragment with a generated ".backup" name. Every other kind,
        // including a key missing from the map (null), falls through to the task below.
        if (exportKind == ExportKind.BACKUP) {

            Context context = AppUtils.contextOf(owner);
            String localName = FileNaming.buildName(context, ".backup");
            String mimeType = viewModel.mimeType;
            final ExportFragment exportFragment = new ExportFragment();
            e4.c_2[] properties = ExportFragment.$$delegatedProperties;
            // The indices 0, 1 and 2 pair with file name, text and mime type. Reordering the
            // delegated properties would put values into the wrong arguments.
            exportFragment.fileNameArg.b(exportFragment, properties[0], localName);
            exportFragment.textArg.b(exportFragment, properties[1], text);
            exportFragment.mimeTypeArg.b(exportFragment, properties[2], mimeType);

            d1.a_2.Y(owner, exportFragment);

            return J3.u_2.a;

        }
        c.k_2 activity = AppUtils.activityOf(owner);
        X2.b_2.h0(activity, new BackupExportTask(activity, text, viewModel, null, 1));
        return J3.u_2.a;
    }
}
