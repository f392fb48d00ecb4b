@file:JvmName("FragmentArgs")

package app.argsupport

import androidx.fragment.app.Fragment
import app.args.ArgumentDelegateProvider

/**
 * A property of [fragment] kept in its arguments: `val docId by argument<Long>(this)`. Java
 * callers pass the mask of the omitted parameters as Kotlin's defaults would (bit 0: key, bit 1:
 * default value), so argument(this, null, 3) is keyed by the property's name with no default.
 */
@JvmOverloads
fun <T> argument(fragment: Fragment, key: String? = null, mask: Int = 3, defaultValue: T? = null): ArgumentDelegateProvider<T> =
    ArgumentDelegateProvider(fragment, if (mask and 1 != 0) null else key, if (mask and 2 != 0) null else defaultValue)
