package app.values

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property kept in the fragment's arguments under [key], so it survives recreation.
 * Reading one that was never set gives the default, or throws when there is none.
 */
class ArgumentValue<T>(
    private val fragment: Fragment,
    private val key: String,
    private val defaultValue: T?,
) : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val args = fragment.arguments
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        if (args != null && args.containsKey(key)) return args.get(key) as T
        return defaultValue ?: throw IllegalStateException("Argument $key is not set")
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val args = fragment.arguments ?: Bundle().also { fragment.arguments = it }
        when (value) {
            null -> args.remove(key)
            is Parcelable -> args.putParcelable(key, value)
            // A list of Parcelables (documents, dictionary records) is kept as such: as a
            // Serializable it could not be written when the state is saved.
            is ArrayList<*> -> if (value.all { it is Parcelable }) {
                @Suppress("UNCHECKED_CAST")
                args.putParcelableArrayList(key, value as ArrayList<Parcelable>)
            } else {
                args.putSerializable(key, value)
            }
            is Serializable -> args.putSerializable(key, value)
            else -> throw IllegalArgumentException("Unsupported argument $key")
        }
    }
}
