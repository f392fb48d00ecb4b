package app.rec

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.values.ArgumentValue
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The language bar's state as the Java language-bar click reads it (ToolbarActionHandler): the
 * favourites to switch to, first the next one.
 */
open class LocaleSnapshot<T>(@JvmField val languages: List<T>)

/** Runs [block] each time the dialog shows (its list and buttons exist then). */
fun AlertDialog.launchOnShow(block: () -> Unit) {
    setOnShowListener { block() }
}

/** A property kept in the fragment's arguments under its name; [default] when never set. */
fun <T> Fragment.argument(default: () -> T): ReadWriteProperty<Any?, T> {
    val fragment = this
    return object : ReadWriteProperty<Any?, T> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any?, property: KProperty<*>): T =
            if (fragment.arguments?.containsKey(property.name) == true) {
                ArgumentValue<T>(fragment, property.name, null).getValue(thisRef, property)
            } else {
                default()
            }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            ArgumentValue<T>(fragment, property.name, null).setValue(thisRef, property, value)
        }
    }
}
