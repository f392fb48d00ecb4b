/*
 * Builds the setup block that an adapter delegate runs for each new view holder. invoke finds the
 * holder's child views by id, attaches listeners and registers a bind block through bind. The
 * value of type picks the layout: 0 is a slider row with title, note, label and current-value
 * text, 1 is a bare slider with title and icon, and any other value is a holder whose root view is
 * a CompoundButton. In every branch one ViewModelBinding, built from resource and a helper, is
 * shared by the listeners and the bind block.
 */
package app.adapters

import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.slider.Slider
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

/**
 * resource may be null and is passed unchanged to every ViewModelBinding created here.
 */
class AdapterDelegateFactory(
    val type: Int,
    val resource: Int?
) : (AdapterDelegateViewHolder<*>) -> Unit {
    override fun invoke(b: AdapterDelegateViewHolder<*>) {
        when (type) {
            0 -> {
                val title = b.findViewById<TextView>(R.id.slider_setting_title)
                val note = b.findViewById<TextView>(R.id.slider_setting_note)
                val label = b.findViewById<TextView>(R.id.slider_setting_label)
                val current = b.findViewById<TextView>(R.id.slider_setting_current)
                val icon = b.findViewById<ImageView>(R.id.slider_setting_icon)
                val slider = b.findViewById<Slider>(R.id.slider_setting_seek)
                val binding = ViewModelBinding(resource, SliderFormatter(slider, b, 0))
                // The same MutableBooleanRef goes to both slider listeners so that they share one
                // flag. If each listener had its own, they would not see each other's changes.
                val required = MutableBooleanRef()
                slider.addOnSliderTouchListener(SliderChangeListener(required, binding, b, 0))
                slider.addOnChangeListener(SliderTouchListener(required, binding, b, 0))
                // Only the type 0 layout has a current-value TextView, so only here does
                // ValueTextUpdater echo slider changes into it.
                slider.addOnChangeListener(ValueTextUpdater(current))
                b.bind(
                    SettingsItem(
                        title,
                        b,
                        icon,
                        note,
                        label,
                        current,
                        slider,
                        binding
                    )
                )
            }
            1 -> {
                val title = b.findViewById<TextView>(R.id.slider_simple_title)
                val icon = b.findViewById<ImageView>(R.id.slider_simple_icon)
                val slider = b.findViewById<Slider>(R.id.slider_simple_bar)
                val binding = ViewModelBinding(resource, SliderFormatter(slider, b, 1))
                val required = MutableBooleanRef()
                slider.addOnSliderTouchListener(SliderChangeListener(required, binding, b, 1))
                slider.addOnChangeListener(SliderTouchListener(required, binding, b, 1))
                b.bind(
                    BiPredicateSettings(
                        b,
                        title,
                        icon,
                        slider,
                        binding
                    )
                )
            }
            else -> {
                // Every type other than 0 or 1 lands here. The cast throws ClassCastException if
                // the holder's root view is not a CompoundButton.
                val button = b.itemView as CompoundButton
                val binding = ViewModelBinding(resource, DialogMessageCoroutine(button, b, 1))
                button.setOnClickListener(BindingClickListener(1, binding))
                button.setOnCheckedChangeListener(CheckedChangeListener(binding, b, 1))
                b.bind(
                    RecorderState(
                        button,
                        b,
                        binding,
                        9
                    )
                )
            }
        }
    }
}
