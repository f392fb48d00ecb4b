/*
 * Dialog fragment that builds a Material alert asking the user to rate the app. The positive
 * choice is handled by DialogClickListener, and the negative button has no listener, so it only
 * closes the dialog.
 */
package app.rate;

import ru.dravalia.writebyvoice.R;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.nav.DialogClickListener;

public final class RateDialogFragment extends DialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        builder.setTitle(R.string.rate_app);
        builder.setMessage(R.string.rate_app_message);
        builder.setPositiveButton(R.string.rate_app_rate, new DialogClickListener(this, 5));
        builder.setNegativeButton(R.string.rate_app_not_now, null);
        return builder.create();
    }
}
