package widget

import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import app.rec.RecMode
import ru.dravalia.writebyvoice.R

/**
 * The mode choice of SelectRecModeDialog (layout rec_view_select_rec_mode): a radio button per
 * [RecMode] and a note below them. A choice by the user goes to [onModeSelected]; [setMode] shows
 * the current mode without reporting it back.
 */
class ModeSelectorView(view: View, private val onModeSelected: (RecMode) -> Unit) {
    private val group: RadioGroup = view.findViewById(R.id.rec_mode_group)
    private val message: TextView = view.findViewById(R.id.rec_mode_message)
    private var updating = false

    init {
        group.setOnCheckedChangeListener { _, checkedId ->
            if (!updating) {
                when (checkedId) {
                    R.id.rec_mode_standard -> onModeSelected(RecMode.Standard)
                    R.id.rec_mode_continuous -> onModeSelected(RecMode.Continuous)
                }
            }
        }
    }

    fun setMode(mode: RecMode) {
        updating = true
        group.check(if (mode == RecMode.Standard) R.id.rec_mode_standard else R.id.rec_mode_continuous)
        updating = false
    }

    fun showMessage(text: CharSequence?) {
        message.text = text
        message.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
