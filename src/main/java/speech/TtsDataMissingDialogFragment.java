/*
 * Builds the alert shown when text-to-speech data is missing. It always offers an install button,
 * and adds an app-info button only when the speech engine package is installed on the device.
 * TtsDialogClickListener handles both buttons and tells them apart by kind.
 */
package speech;

import ru.dravalia.writebyvoice.R;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public final class TtsDataMissingDialogFragment extends DialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(R.string.tts_data_missing_title);
        builder.setMessage(R.string.tts_data_missing_message);
        builder.setPositiveButton(R.string.install, new TtsDialogClickListener(this, 0));
        Context context = requireContext();
        // The package lookup serves only as an existence test: its result is unused, and flags 0
        // request no extra details.
        try {
            // From Android 13 (API 33) the flags-object form of getPackageInfo is used. Older levels take an
            // int flag.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.getPackageManager().getPackageInfo("com.google.android.tts", PackageManager.PackageInfoFlags.of(0));
            } else {
                context.getPackageManager().getPackageInfo("com.google.android.tts", 0);
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException unused) {
            // When the package is not installed, the dialog is returned without the app-info
            // button, since that settings page would have no app to show.
            return builder.create();
        }
        builder.setNeutralButton(R.string.app_info, new TtsDialogClickListener(this, 1));
        return builder.create();
    }
}
