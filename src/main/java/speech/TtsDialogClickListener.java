/*
 * Handles the two buttons of TtsDataMissingDialogFragment, chosen by kind. Kind 0 starts
 * installation of speech data, and any other kind opens the system settings page for the speech
 * engine package. Each action starts an activity from the owning fragment. The fragment must still
 * be attached, because requireContext and startActivity both need a host.
 */
package speech;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class TtsDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final TtsDataMissingDialogFragment fragment;

    public TtsDialogClickListener(TtsDataMissingDialogFragment ttsDataMissingDialogFragment, int i) {
        this.kind = i;
        this.fragment = ttsDataMissingDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                Fragment host = this.fragment;
                Intrinsics.checkNotNullParameter(host, "this$0");
                Context context = host.requireContext();
                Intent installIntent = new Intent("android.speech.tts.engine.INSTALL_TTS_DATA");
                // resolveActivity returns null when no installed activity handles the install-data
                // action.
                if (installIntent.resolveActivity(context.getPackageManager()) == null) {
                    installIntent = null;
                }
                // No installer activity available: open the engine's store listing instead.
                if (installIntent == null) {
                    String url = "https://play.google.com/store/apps/details?id=".concat("com.google.android.tts");
                    Intrinsics.checkNotNullParameter(url, "url");
                    installIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                }
                host.startActivity(installIntent);
                return;
            default:
                TtsDataMissingDialogFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Uri.fromParts builds a package: URI naming the engine, which tells the details
                // screen which app to show.
                owner.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", "com.google.android.tts", null)));
                return;
        }
    }
}
