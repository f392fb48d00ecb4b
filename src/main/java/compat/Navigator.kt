package compat

import androidx.fragment.app.FragmentActivity

/** The activity's screen navigation: the fragment container that screens replace one another in. */
class Navigator(val activity: FragmentActivity, val containerId: Int)
