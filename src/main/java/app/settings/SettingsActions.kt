@file:Suppress("UNCHECKED_CAST")

package app.settings

import android.content.Intent
import android.net.Uri
import app.adapters.ChoiceDialog
import app.adapters.ThemeSelectDialog
import app.compat.CompatHelper
import app.data.docs.TextSizeOptions
import app.dict.DictRecordHost
import app.rec.BlockView
import app.rec.DefaultSelectFavRecLangsDialog
import app.rec.SelectRecLangDialog
import app.rec.SelectRecOptionDialog
import com.google.android.material.transition.MaterialSharedAxis
import ru.dravalia.writebyvoice.R
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.billing.openPremium
import consent.reopenConsentForm
import kotlinx.coroutines.launch
import ru.dravalia.writebyvoice.MainActivity
import speech.installTtsData
import rate.openStorePage

/**
 * What the settings rows open: the cases of ads2/FragmentActionTask, ads2/TtsSettingsAction
 * (kinds 2 to 4), app.billing.OpenLinkAction and ActionRunner 3 that this screen uses, each under
 * the case it comes from. Rows whose screen or dialog is not in the build yet call the entry point
 * that the code names, which waits here in a comment. The speech rows run speech/'s actions.
 */
object SettingsActions {

    /** The premium sheet (SettingsFragment.kt's header, ActionCallback OPEN_PREMIUM). */
    fun openPremium(fragment: SettingsFragment) {
        val activity = fragment.requireActivity() as AppCompatActivity
        activity.lifecycleScope.launch { activity.openPremium() }
    }

    /** FragmentActionTask 6: the recognition language. */
    fun pickRecLanguage(fragment: SettingsFragment) {
        SelectRecLangDialog().show(fragment.childFragmentManager, null)
    }

    /** FragmentActionTask 1: the favourite languages. */
    fun pickFavLanguages(fragment: SettingsFragment) {
        DefaultSelectFavRecLangsDialog().show(fragment.childFragmentManager, null)
    }

    /** FragmentActionTask 3: the recognized text's options (spaces, capital letters). */
    fun openRecTextOptions(fragment: SettingsFragment) {
        BlockView().show(fragment.childFragmentManager, null)
    }

    /**
     * FragmentActionTask 2: the system voice input settings, the screen whose resolving the row
     * needs. The code adds rec.SelectLangFragment for it, which no file holds:
     * d1.a_2.U(SelectLangFragment(), AppUtils.getFragmentManager(fragment), true, 4)
     */
    fun openVoiceInput(fragment: SettingsFragment) {
        CompatHelper.startActivitySafely(fragment.requireActivity(), Intent("android.settings.VOICE_INPUT_SETTINGS"))
    }

    /** FragmentActionTask 8: the recognizer. */
    fun pickRecognizer(fragment: SettingsFragment) {
        SelectRecOptionDialog().show(fragment.childFragmentManager, null)
    }

    /** FragmentActionTask 0: the consent form again (GDPR). */
    fun openConsent(fragment: SettingsFragment) {
        val activity = fragment.requireActivity() as MainActivity
        activity.lifecycleScope.launch { activity.reopenConsentForm() }
    }

    /** FragmentActionTask 14: the theme. */
    fun pickTheme(fragment: SettingsFragment) {
        ThemeSelectDialog().show(fragment.childFragmentManager, null)
    }

    /** ActionRunner 3: the history size, one of TextSizeOptions.stepValues (0, 5, 10, 25, 50). */
    fun pickHistorySize(fragment: SettingsFragment) {
        val dialog = ChoiceDialog()
        dialog.titleRes.setValue(dialog, ChoiceDialog.PROPERTIES[0], R.string.settings_history_steps)
        dialog.values.setValue(dialog, ChoiceDialog.PROPERTIES[1], ArrayList(TextSizeOptions.stepValues))
        dialog.show(fragment.childFragmentManager, null)
    }

    /** ChoiceDialog's item click (app.nav.DialogClickListener 9): the value at [which] becomes the history size. */
    @JvmStatic
    fun historySizeChosen(dialog: ChoiceDialog, which: Int) {
        val values = dialog.values.getValue(dialog, ChoiceDialog.PROPERTIES[1]) as List<Int>
        (dialog.parentFragment as SettingsFragment).settingsValues().historySize.value = values[which]
    }

    /**
     * FragmentActionTask 11: the dictionary screen, added over this one, which it hides (shared-axis
     * Z motion), unless it is already there, and back returns here.
     */
    fun openDictionary(fragment: SettingsFragment) {
        val manager = fragment.parentFragmentManager
        if (manager.findFragmentByTag(DICTIONARY_TAG) != null) return
        fragment.exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        fragment.reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
        val dictionary = DictRecordHost()
        dictionary.enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        dictionary.returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
        manager.beginTransaction()
            .hide(fragment)
            .add(fragment.id, dictionary, DICTIONARY_TAG)
            .addToBackStack(null)
            .setReorderingAllowed(true)
            .commit()
    }

    /** TtsSettingsAction 3: the system's voice data installer, else the TTS engine's store page. */
    fun installVoiceData(fragment: SettingsFragment) = installTtsData(fragment.requireActivity())

    /** TtsSettingsAction 4: the system's TTS settings, else the help page on them. */
    fun openTtsSettings(fragment: SettingsFragment) = speech.openTtsSettings(fragment.requireActivity() as AppCompatActivity)

    /** TtsSettingsAction 2: this app's store page (rate). */
    fun rate(fragment: SettingsFragment) = openStorePage(fragment.requireActivity())

    /** OpenLinkAction: the help (1) and privacy (2) pages, with this app's package as the query. */
    fun openLink(fragment: SettingsFragment, page: String) {
        val context = fragment.requireActivity()
        val url = "https://vendor.example/links/$page?app=" + Uri.encode(context.packageName)
        CompatHelper.startActivitySafely(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * FragmentActionTask 15 (d1.a_2.O on the host's speech service): a sample read aloud through
     * the app's text to speech, as the editor's read-aloud queues its text.
     */
    fun testSpeech(fragment: SettingsFragment) = speech.testSpeech(fragment.getSettingsComponent().speechService)

    private const val DICTIONARY_TAG = "DictRecordHost"
}
