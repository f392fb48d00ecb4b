package app.dialogs

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * Shows [dialog] tagged with its class name; when [replace], one of the same class that shows
 * already is dismissed first.
 */
fun FragmentActivity.show(dialog: DialogFragment, replace: Boolean) {
    val tag = dialog.javaClass.name
    val manager = supportFragmentManager
    if (replace) (manager.findFragmentByTag(tag) as? DialogFragment)?.dismissAllowingStateLoss()
    dialog.show(manager, tag)
}
