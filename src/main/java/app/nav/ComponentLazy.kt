package app.nav

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.di.FragmentComponent

/**
 * The component of a dialog whose button starts work that outlives it: made when the dialog is
 * created (or on first use before that), so the work still reaches the app's objects and
 * [appContext] after the dialog is gone.
 */
class DialogComponent(val appContext: Context, component: FragmentComponent) : FragmentComponent by component

/** A lazy [DialogComponent] of [fragment], filled in at the latest when the fragment is created. */
fun componentLazy(fragment: Fragment): Lazy<DialogComponent> {
    val lazy = lazy { DialogComponent(fragment.requireContext().applicationContext, FragmentComponent.of(fragment)) }
    fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            lazy.value
        }
    })
    return lazy
}
