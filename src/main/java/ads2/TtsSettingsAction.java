/*
 * One lambda class that performs one of five activity actions, selected by kind. Kind 0 fetches
 * open-ad params from MainActivity's app config, passing 10,000. Kind 1 refreshes that config only
 * while the activity is changing configurations. Kind 2 opens this app's store listing. Kind 3
 * opens the speech-data installer, or the speech engine's store page when no installer resolves.
 * Any other kind opens the system text-to-speech settings, or a help article when those settings
 * are unavailable. Every branch except kind 0 returns Unit.
 */
package ads2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import activity.ActionKey;
import app.compat.CompatHelper;
import app.functional.Action0;
import app.ui.AppUtils;
import kotlinbase.KotlinUnit;
import valnodex.KotlinChecks;
import kotlin.jvm.internal.Lambda;
import ru.dravalia.writebyvoice.MainActivity;

public final class TtsSettingsAction extends Lambda implements Action0 {

    public final int kind;
    public final ActionKey context;

    public TtsSettingsAction(ActionKey context, int kind) {
        super(0);
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object runAction() {
        switch (kind) {
            case 0:
                var context = this.context;
                // Casts the context to MainActivity, so this branch throws ClassCastException for
                // any other host.
                var retrieved = ((MainActivity) (AdOpenCallback) context).getAppConfig().getOpenParams(context, 10_000);
                return retrieved;
            case 1:
                var context2 = this.context;
                // The refresh runs only during a configuration change such as rotation, not on an
                // ordinary finish.
                if (((Activity) context2).isChangingConfigurations()) {
                    ((MainActivity) (AdOpenCallback) context2).getAppConfig().refresh();
                }
                return KotlinUnit.INSTANCE;
            case 2:
                var context6 = this.context;
                KotlinChecks.checkNotNullParameter(context6, "<this>");
                var appContext = AppUtils.getContext(context6);
                var url = appContext.getPackageName();
                KotlinChecks.checkNotNullExpressionValue(url, "getPackageName(...)");
                // The store details URL is built from the application's own package name.
                url = "https://play.google.com/store/apps/details?id=".concat(url);
                KotlinChecks.checkNotNullParameter(url, "url");
                var intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                CompatHelper.startActivitySafely(context6, intent);
                return KotlinUnit.INSTANCE;
            case 3:
                var context3 = this.context;
                KotlinChecks.checkNotNullParameter(context3, "context");
                var intent3 = new Intent("android.speech.tts.engine.INSTALL_TTS_DATA");
                // An intent that no activity can handle is dropped here, so the store-page
                // fallback below is used instead.
                if (!CompatHelper.canResolveIntent(context3, intent3)) {
                    intent3 = null;
                }
                if (intent3 == null) {
                    url = "https://play.google.com/store/apps/details?id=".concat("com.google.android.tts");
                    KotlinChecks.checkNotNullParameter(url, "url");
                    intent3 = new Intent("android.intent.action.VIEW", Uri.parse(url));
                }
                CompatHelper.startActivitySafely(context3, intent3);
                return KotlinUnit.INSTANCE;
            default:
                var context4 = this.context;
                KotlinChecks.checkNotNullParameter(context4, "context");
                var intent4 = new Intent("com.android.settings.TTS_SETTINGS");
                // Same fallback pattern: when the settings screen cannot be resolved, a help
                // article is opened with a VIEW intent.
                if (!CompatHelper.canResolveIntent(context4, intent4)) {
                    intent4 = null;
                }
                if (intent4 == null) {
                    var uri = Uri.parse("https://support.google.com/accessibility/android/answer/6006983");
                    intent4 = new Intent("android.intent.action.VIEW", uri);
                }
                CompatHelper.startActivitySafely(context4, intent4);
                return KotlinUnit.INSTANCE;
        }
    }
}
