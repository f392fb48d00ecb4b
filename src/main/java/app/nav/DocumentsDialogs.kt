@file:JvmName("DocumentsDialogs")

package app.nav

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/** Shows [dialog] as a child of [fragment], so it is restored with the fragment. */
fun showDialog(fragment: Fragment, dialog: DialogFragment) {
    dialog.show(fragment.childFragmentManager, null)
}

/** Adds [child], a fragment without a view (such as ExportFragment), to [fragment]. */
fun addChild(fragment: Fragment, child: Fragment) {
    fragment.childFragmentManager.beginTransaction().add(child, null).commit()
}
