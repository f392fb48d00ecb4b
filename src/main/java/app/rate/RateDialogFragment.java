package app.rate;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.nav.DialogClickListener;

/**
 * Dialog asking the user to rate. The negative button has no listener, so it only dismisses.
 */
public final class RateDialogFragment extends DialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        builder.setTitle(2131886236);
        builder.setMessage(2131886237);
        builder.setPositiveButton(2131886319, new DialogClickListener(this, 5));
        builder.setNegativeButton(2131886217, null);
        return builder.create();
    }
}
