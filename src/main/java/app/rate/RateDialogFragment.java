package app.rate;

import android.app.Dialog;
import android.os.Bundle;

import app.appcompat.AlertParams;
import app.fragment.DialogFragment;
import app.material.MaterialAlertDialogBuilder;
import app.nav.DialogClickListener;

/**
 * Dialog asking the user to rate. The negative button has no listener, so it only dismisses.
 */
public final class RateDialogFragment extends DialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        builder.setTitle(2131886236);
        // The message is set on the builder's params directly instead of through a setter.
        AlertParams params = (AlertParams) builder.P;
        params.mMessage = params.mContext.getText(2131886237);
        builder.setPositiveButton(2131886319, new DialogClickListener(this, 5));
        builder.setNegativeButton(2131886217, null);
        return builder.create();
    }
}
