package app.args

import androidx.fragment.app.Fragment

/** A property of this fragment kept in its arguments under the property's name. */
fun <T> Fragment.argument(): ArgumentDelegateProvider<T> = ArgumentDelegateProvider(this, null, null)
