package app.perms

import android.os.Bundle
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property kept in the fragment's arguments under the property's name, so it survives
 * recreation. Reading one that was never set throws.
 */
fun <T> fragmentArgument(fragment: Fragment): ReadWriteProperty<Any?, T> =
    object : ReadWriteProperty<Any?, T> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            val args = fragment.arguments
            check(args != null && args.containsKey(property.name)) { "Argument ${property.name} is not set" }
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            return args.get(property.name) as T
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            val args = fragment.arguments ?: Bundle().also { fragment.arguments = it }
            when (value) {
                is Boolean -> args.putBoolean(property.name, value)
                is Serializable? -> args.putSerializable(property.name, value)
                else -> throw IllegalArgumentException("Unsupported argument ${property.name}")
            }
        }
    }
