package speech;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.compat.CompatHelper;
import fragments.FragmentState;
import valnodex.KotlinChecks;

/**
 * kind 0 is the install button. Any other value opens the system app-details screen for the engine
 * package.
 */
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
                FragmentState host = this.fragment;
                KotlinChecks.checkNotNull(host, "this$0");
                Context context = host.requireContext();
                Intent installIntent = new Intent("android.speech.tts.engine.INSTALL_TTS_DATA");
                // An intent that no activity resolves is dropped here, so the fallback below is
                // used instead.
                if (!CompatHelper.canResolveIntent(context, installIntent)) {
                    installIntent = null;
                }
                // No installer activity available: open the engine's store listing instead.
                if (installIntent == null) {
                    String url = "https://play.google.com/store/apps/details?id=".concat("com.google.android.tts");
                    KotlinChecks.checkNotNull(url, "url");
                    installIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                }
                CompatHelper.startActivityFromHost(host, installIntent);
                return;
            default:
                TtsDataMissingDialogFragment owner = this.fragment;
                KotlinChecks.checkNotNull(owner, "this$0");
                // Targets the engine package by name through a package: URI, not this app's own
                // package.
                CompatHelper.startActivityFromHost(owner, new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", "com.google.android.tts", null)));
                return;
        }
    }
}
