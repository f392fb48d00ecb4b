package app.lifecycle;

import android.app.Dialog;
import android.os.Bundle;
import android.text.format.DateUtils;

import java.text.DecimalFormat;

import app.compat.DialogParams;
import arguments.ArgumentDelegates;
import delegates.PropertyDelegate;
import dialogs.AlertDialogBuilder;
import fragments.BaseDialogFragment;
import valnodex.PropertyReference1;
import valnodex.Reflection;
import reflection.KProperty;

/**
 * Dialog listing a document's creation time, character and word counts, and size. The DocInfo
 * comes through an argument delegate.
 */
public final class DocInfoDialog extends BaseDialogFragment {
    public static final KProperty[] $$delegatedProperties;
    public final PropertyDelegate docInfoDelegate;

    static {
        // Index 0 must stay the docInfo property, because the constructor and getDocInfo both use
        // it.
        KProperty[] properties = new KProperty[1];
        properties[0] = new PropertyReference1(DocInfoDialog.class, "docInfo", "getDocInfo()Lru/dravalia/writebyvoice/compose/DocInfo;");
        Reflection.factory.getClass();
        $$delegatedProperties = properties;
    }

    public DocInfoDialog() {
        this.docInfoDelegate = ArgumentDelegates.argument(this, null, 3).provideDelegate(this, $$delegatedProperties[0]);
    }

    @Override
    public final Dialog createDialog(Bundle savedInstanceState) {
        int byteSize = getDocInfo().byteSize;
        // The creation time is shown relative to now with one-day (86,400,000 ms) resolution. The
        // size is grouped by DecimalFormat in the default locale, for example 12345 as "12,345". A
        // byteSize of Integer.MAX_VALUE shows as "???".
        String textSize = getString(2131886372, DateUtils.getRelativeDateTimeString(requireContext(), getDocInfo().createdMs, 86400000L, 86400000L, 0).toString()) + "\n\n" + getString(2131886344, Integer.valueOf(getDocInfo().charCount)) + '\n' + getString(2131886581, Integer.valueOf(getDocInfo().wordCount)) + "\n\n" + getString(2131886334, byteSize < Integer.MAX_VALUE ? new DecimalFormat().format(byteSize) : "???") + '\n';
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(requireContext());
        alertDialogBuilder.setTitle(2131886411);
        ((DialogParams) alertDialogBuilder.params).message = textSize;
        // A null listener means the button only dismisses the dialog.
        alertDialogBuilder.setPositiveButton(2131886538, null);
        return alertDialogBuilder.create();
    }

    public final DocInfo getDocInfo() {
        return (DocInfo) this.docInfoDelegate.getValue(this, $$delegatedProperties[0]);
    }
}
