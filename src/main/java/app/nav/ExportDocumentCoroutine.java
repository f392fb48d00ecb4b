/*
 * Receives exported text and sends it on one of two routes chosen by the export view model's kind:
 * a backup goes to an ExportFragment added as a child of the documents fragment, any other kind to
 * a BackupExportTask on the activity. invoke builds a fresh instance through create with the text
 * and runs invokeSuspend at once.
 */
package app.nav;

import kotlin.ResultKt;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import app.data.docs.BackupExportTask;
import app.files.FileNaming;
import app.media.ExportFragment;
import app.media.ExportKind;
import app.media.ExportKindMap;
import app.media.ExportViewModel;

/**
 * Handles document export
 */
public final class ExportDocumentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The String given to invoke, read in invokeSuspend.
     */
    public Object text;
    public final DocumentsFragment fragment;

    public ExportDocumentCoroutine(DocumentsFragment ownerFragment, Continuation continuation) {
        super(2, continuation);
        fragment = ownerFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        ExportDocumentCoroutine exportDocumentCoroutine = (ExportDocumentCoroutine) create(str, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        exportDocumentCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ExportDocumentCoroutine exportDocumentCoroutine = new ExportDocumentCoroutine(fragment, continuation);
        exportDocumentCoroutine.text = obj;
        return exportDocumentCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        final String text = (String) this.text;
        final ExportViewModel viewModel = (ExportViewModel) fragment.exportDelegate.getValue();
        // A key absent from ExportKindMap gives null, which is not BACKUP and so takes the
        // BackupExportTask route.
        final ExportKind exportKind = (ExportKind) ExportKindMap.kinds.get(viewModel.exportKey);
        // Context and activity come from the fragment the view model holds, not from this
        // coroutine's own fragment field.
        final DocumentsFragment owner = viewModel.fragment;
        if (exportKind == ExportKind.BACKUP) {

            Context context = owner.requireContext();
            // The file name gets the ".backup" suffix from FileNaming, built with the owner's
            // context.
            String localName = FileNaming.buildName(context, ".backup");
            String mimeType = viewModel.mimeType;
            final ExportFragment exportFragment = new ExportFragment();
            KProperty[] properties = ExportFragment.$$delegatedProperties;
            // The three delegated properties are indexed in order: 0 file name, 1 text, 2 MIME
            // type.
            exportFragment.fileNameArg.setValue(exportFragment, properties[0], localName);
            exportFragment.textArg.setValue(exportFragment, properties[1], text);
            exportFragment.mimeTypeArg.setValue(exportFragment, properties[2], mimeType);

            DocumentsDialogs.addChild(owner, exportFragment);

            return Unit.INSTANCE;

        }
        FragmentActivity activity = owner.requireActivity();
        new BackupExportTask(activity, text, viewModel).launch();
        return Unit.INSTANCE;
    }
}
