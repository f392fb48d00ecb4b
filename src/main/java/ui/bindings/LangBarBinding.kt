package ui.bindings

import android.view.View
import android.widget.ImageView
import android.widget.TextSwitcher
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The editor's language bar: the icon and the two switchers of the current and the next
 * recognition language.
 */
class LangBarBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val langBarNextLangIcon: ImageView,
    @JvmField val langBarCurrentLang: TextSwitcher,
    @JvmField val langBarNextLang: TextSwitcher,
) {
    fun getRoot(): View = root
}
