package app.args

import androidx.fragment.app.Fragment
import app.values.ArgumentValue
import kotlin.reflect.KProperty

/** Makes the [ArgumentValue] of a fragment property, keyed by [key] or else the property's name. */
class ArgumentDelegateProvider<T>(
    private val fragment: Fragment,
    private val key: String?,
    private val defaultValue: T?,
) {
    operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): ArgumentValue<T> =
        ArgumentValue(fragment, key ?: property.name, defaultValue)
}
