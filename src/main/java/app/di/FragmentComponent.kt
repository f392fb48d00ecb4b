package app.di

import android.view.View
import androidx.fragment.app.Fragment
import app.data.docs.PremiumHelper
import app.data.docs.SettingsProvider
import speech.SpeechHost
import speech.TtsViewModel

/**
 * What a fragment's objects read: the app component, and from the fragment's host (its parent
 * fragment or activity) the speech service and the snackbars' anchor.
 */
interface FragmentComponent : AppComponent {
    /** The view the fragment's snackbars show on: the host activity's content. */
    val snackbarAnchor: View

    /** The host's text to speech (the app's one [tts]). */
    val speechService: TtsViewModel

    /** The settings the fragment reads. */
    val settingsProvider: SettingsProvider
        get() = syncRepository

    /** The premium check, under its second name. */
    val secondaryComponentHolder: PremiumHelper
        get() = componentHolder

    private class Impl(private val fragment: Fragment, app: AppComponent) : FragmentComponent, AppComponent by app {
        override val snackbarAnchor: View
            get() = fragment.requireActivity().findViewById(android.R.id.content)

        override val speechService: TtsViewModel
            get() = ((fragment.parentFragment ?: fragment.activity) as? SpeechHost)?.speechService ?: tts
    }

    companion object {
        /** The component of [fragment], which must be attached. */
        @JvmStatic
        fun of(fragment: Fragment): FragmentComponent = Impl(fragment, AppComponent.get(fragment.requireContext()))

        @JvmStatic
        fun from(fragment: Fragment): FragmentComponent = of(fragment)
    }
}
