package options

import android.content.Context
import android.content.Intent
import android.speech.RecognitionService
import app.rec.CustomRecOption
import app.rec.DefaultRecOption
import app.rec.RecOption
import app.rec.RecSettings
import app.rec.recOption
import ru.dravalia.writebyvoice.R

/** An option's title: the default recognizer's, or the recognition service's label (its component while it is not installed). */
fun recOptionTitle(context: Context, option: RecOption): String = when (option) {
    DefaultRecOption -> context.getString(R.string.rec_option_default)
    is CustomRecOption -> {
        val pm = context.packageManager
        pm.queryIntentServices(Intent(RecognitionService.SERVICE_INTERFACE), 0)
            .firstOrNull { it.serviceInfo.packageName == option.recognizer.packageName && it.serviceInfo.name == option.recognizer.className }
            ?.loadLabel(pm)?.toString() ?: option.recognizer.flattenToShortString()
    }
}

/** The option saved in [settings]. */
fun selectedRecOption(settings: RecSettings): RecOption = settings.recOption
