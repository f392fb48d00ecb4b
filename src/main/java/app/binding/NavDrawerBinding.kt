package app.binding

import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of a document row of the drawer (layout drawer_tab): its title and its menu button. */
class NavDrawerBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val button: Button,
    @JvmField val title: TextView,
)
