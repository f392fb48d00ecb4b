package speech;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;

import dialogs.DialogBuilder;
import fragments.BaseDialogFragment;
import packages.PackageCompat;
import app.ui.AppUtils;
import uicompat.AlertParams;

/**
 * Shown when speech data is missing. It always offers install, and adds the second button only
 * when the engine package is installed.
 */
public final class TtsDataMissingDialogFragment extends BaseDialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        DialogBuilder builder = new DialogBuilder(requireContext());
        builder.setTitle(2131886304);
        AlertParams params = (AlertParams) builder.params;
        params.message = params.context.getText(2131886212);
        builder.setPrimaryButton(2131886194, new TtsDialogClickListener(this, 0));
        Context context = requireContext();
        TypedValue typedValue = AppUtils.typedValue;
        try {
            // From API 33 the flags-object form of getPackageInfo is used. Older levels take an
            // int flag.
            if (android.os.Build.VERSION.SDK_INT >= 33) {
                PackageCompat.getPackageInfo(context.getPackageManager(), PackageCompat.packageInfoFlags());
            } else {
                context.getPackageManager().getPackageInfo("com.google.android.tts", 0);
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException unused) {
            return builder.create();
        }
        builder.setSecondaryButton(2131886278, new TtsDialogClickListener(this, 1));
        return builder.create();
    }
}
