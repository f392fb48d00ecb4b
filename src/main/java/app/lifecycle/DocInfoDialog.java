/*
 * Dialog fragment that shows a DocInfo, read from its arguments through a property delegate, as a
 * multi-line message. The message gives the relative creation time, the char and word counts, and
 * the byte size with number grouping, under one OK button.
 */
package app.lifecycle;

import android.app.Dialog;
import android.os.Bundle;
import android.text.format.DateUtils;

import java.text.DecimalFormat;

import ru.dravalia.writebyvoice.R;

import app.argsupport.FragmentArgs;
import app.values.ArgumentValue;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class DocInfoDialog extends DialogFragment {
    public static final KProperty[] $$delegatedProperties;
    public final ArgumentValue docInfoDelegate;

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new PropertyReference1Impl(DocInfoDialog.class, "docInfo", "getDocInfo()Lapp/lifecycle/DocInfo;", 0);
        $$delegatedProperties = properties;
    }

    public DocInfoDialog() {
        // Binds the argument delegate to the docInfo property reference held in
        // $$delegatedProperties, so getDocInfo resolves the value from this fragment's arguments.
        this.docInfoDelegate = FragmentArgs.argument(this, null, 3).provideDelegate(this, $$delegatedProperties[0]);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        int byteSize = getDocInfo().byteSize;
        // The creation time is shown relative to now with day resolution. The size is formatted
        // with DecimalFormat in the default locale, so 12345 may read 12,345. Only a byteSize of
        // exactly Integer.MAX_VALUE shows ??? instead.
        String textSize = getString(R.string.intedit_doc_created, DateUtils.getRelativeDateTimeString(requireContext(), getDocInfo().createdMs, DateUtils.DAY_IN_MILLIS, DateUtils.DAY_IN_MILLIS, 0).toString()) + "\n\n" + getString(R.string.intedit_doc_chars, Integer.valueOf(getDocInfo().charCount)) + '\n' + getString(R.string.intedit_doc_words, Integer.valueOf(getDocInfo().wordCount)) + "\n\n" + getString(R.string.intedit_doc_size, byteSize < Integer.MAX_VALUE ? new DecimalFormat().format(byteSize) : "???") + '\n';
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext());
        alertDialogBuilder.setTitle(R.string.intedit_doc_info);
        alertDialogBuilder.setMessage(textSize);
        // A null listener still lets the OK button dismiss the dialog.
        alertDialogBuilder.setPositiveButton(R.string.intedit_ok, null);
        return alertDialogBuilder.create();
    }

    public final DocInfo getDocInfo() {
        // Each call goes through the delegate; onCreateDialog calls it several times rather than
        // keeping the value.
        return (DocInfo) this.docInfoDelegate.getValue(this, $$delegatedProperties[0]);
    }
}
