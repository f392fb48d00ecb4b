/*
 * Builds the settings screen's row items from one SettingsSnapshot and supplies the adapter
 * delegates that draw them. settingsRows reads displayed values only from the snapshot `v`. Each
 * row callback either opens a SettingsActions screen or writes a MutableStateFlow of the
 * fragment's SettingsValues. Rows keep no state of their own: a tap only writes the flow, and the
 * visible state changes when a new snapshot produces a new list. settingsRowDelegates binds each
 * item type's title, state and visibility, and forwards clicks and slider changes to the item's
 * callbacks.
 */
@file:JvmName("SettingsRows")

package app.settings

import android.content.Intent
import android.speech.RecognitionService
import android.util.TypedValue
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import app.adapters.CategoryItem
import app.adapters.FontItem
import app.adapters.InfoItem
import app.adapters.OpenableSwitchItem
import app.adapters.SliderItem
import app.adapters.SwitchItem
import app.adapters.TextItem
import app.data.docs.FabSize
import app.rec.LocaleNames
import app.rec.canResolve
import app.ui.DebouncedClickListener
import com.google.android.material.slider.Slider
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import options.recOptionTitle
import ru.dravalia.writebyvoice.R

/*
 * The settings screen's rows: the content of the Java chain (PreferenceScreenBuilder with
 * app.ui.SettingsAction modes 3, 5, 4 and 10, SettingsBindingLambda 7, AppearanceGroupBuilder,
 * ThemeGroupBuilder, HelpSectionBuilder and GdprGroupBuilder), built once here in its order, on
 * the row items of app/adapters. Each section is a CategoryItem followed by its rows.
 */

/**
 * Every row for the values [v]. [gdprApplies]: whether the consent code says the GDPR row
 * applies (GdprGroupBuilder's flag).
 */
fun settingsRows(fragment: SettingsFragment, v: SettingsSnapshot, gdprApplies: Boolean = false): List<Any> {
    // `values` is the live SettingsValues and is used only inside callbacks, while `v` is the
    // frozen snapshot. What a row shows and what its callback writes therefore come from different
    // objects.
    val values = fragment.settingsValues()
    val rows = ArrayList<Any>()
    fun text(id: Int) = fragment.getString(id)
    fun section(title: Int) = rows.add(CategoryItem(text(title), false, null))
    // Every plain row is built through here with the same trailing constant. The speech test and
    // GDPR rows build TextItem directly so they can pass their own listener or constant.
    fun row(title: Int, desc: String?, onClick: () -> Unit) = rows.add(TextItem(text(title), desc, null, onClick, 28))

    section(R.string.settings_section_premium)
    row(R.string.settings_premium_title, text(R.string.settings_premium_summary)) { SettingsActions.openPremium(fragment) }

    section(R.string.settings_section_language)
    row(R.string.settings_rec_language, LocaleNames.displayName(v.recLanguage, fragment.requireContext())) {
        SettingsActions.pickRecLanguage(fragment)
    }
    // The open action leads to the dictionary screen, and the switch flips useDictionary. The
    // checked state comes from the snapshot, not from the flow.
    rows.add(
        OpenableSwitchItem(
            text(R.string.settings_dictionary), v.useDictionary, { SettingsActions.openDictionary(fragment) },
            text(R.string.settings_dictionary_summary), null, true, null, { values.toggle(values.useDictionary) },
        )
    )
    // The favourite locales are shown by display name, joined with the separator resource, in list
    // order. An empty list joins to "" and falls back to the settings_none text.
    row(R.string.settings_fav_languages, v.favLanguages.joinToString(text(R.string.settings_list_separator)) {
        LocaleNames.displayName(it, fragment.requireContext())
    }.ifEmpty { text(R.string.settings_none) }) { SettingsActions.pickFavLanguages(fragment) }
    // takeIf gives null for a flag that is off, and listOfNotNull drops it. With spaces on and
    // capitalize off, only the spaces text is left. With both off the string is empty and the row
    // shows settings_none.
    val recText = listOfNotNull(
        R.string.settings_rec_text_spaces.takeIf { v.insertSpaces },
        R.string.settings_rec_text_capitalize.takeIf { v.capitalize },
    ).joinToString(text(R.string.settings_list_separator)) { text(it) }
    row(R.string.settings_rec_text, recText.ifBlank { text(R.string.settings_none) }) { SettingsActions.openRecTextOptions(fragment) }
    // Only with a recognition service and a screen for the system's voice input settings.
    val context = fragment.requireContext()
    val hasRecognizer = context.packageManager.queryIntentServices(Intent(RecognitionService.SERVICE_INTERFACE), 0).isNotEmpty()
    if (hasRecognizer && context.canResolve(Intent("android.settings.VOICE_INPUT_SETTINGS"))) {
        row(R.string.settings_voice_input, null) { SettingsActions.openVoiceInput(fragment) }
    }

    section(R.string.settings_section_recognition)
    // The recognizer summary comes from the snapshot's recOption, which SettingsValues reads from
    // the recognition state each time it builds a snapshot.
    row(R.string.settings_recognizer, recOptionTitle(context, v.recOption)) { SettingsActions.pickRecognizer(fragment) }
    // The snapshot's `sounds` is the negation of disableSounds, and the tap flips disableSounds.
    // The check mark therefore means sounds are on, while the stored flag stays inverted.
    rows.add(SwitchItem(text(R.string.settings_sounds), v.sounds, true, null) { values.toggle(values.disableSounds) })
    // Titles and flows come from the live list and checked states from the snapshot, matched by
    // index. Both lists must keep the same order and length, or `v.recSwitches[i]` reads the wrong
    // switch or throws.
    values.recSwitches.forEachIndexed { i, (title, state) ->
        rows.add(SwitchItem(text(title), v.recSwitches[i], true, null) { values.toggle(state) })
    }

    section(R.string.settings_section_appearance)
    row(R.string.settings_theme, text(v.theme.titleRes)) { SettingsActions.pickTheme(fragment) }
    val res = fragment.resources
    // The slider's bounds come from integer resources. The callback writes textSize directly, with
    // no check against those bounds.
    rows.add(
        FontItem(
            text(R.string.settings_text_size), v.textSize,
            IntRange(res.getInteger(R.integer.text_size_min), res.getInteger(R.integer.text_size_max)), null, null,
        ) { size: Int -> values.textSize.value = size }
    )
    rows.add(SwitchItem(text(R.string.settings_zoom_text_size), v.zoomTextSize, true, null) { values.toggle(values.zoomTextSize) })
    rows.add(SwitchItem(text(R.string.settings_input_lines), v.inputLines, true, null) { values.toggle(values.inputLines) })
    // The button size is handled as an enum ordinal. With entries S, M, L the range is 0f..2f and
    // M sits at 1f. Both lambdas map a slider position back through `sizes[index.toInt()]`.
    val sizes = FabSize.entries
    rows.add(
        SliderItem(
            text(R.string.settings_button_size), v.fabSize.ordinal.toFloat(), 0f..(sizes.size - 1).toFloat(), null, true, null,
            { index: Float -> text(sizeLabel(sizes[index.toInt()])) },
            { index: Float -> values.fabSize.value = sizes[index.toInt()] },
        )
    )

    section(R.string.settings_section_history)
    // The value string is formatted from the steps text and the stored history size as its two
    // arguments.
    row(R.string.settings_history_size, fragment.getString(R.string.settings_history_size_value, text(R.string.settings_history_steps), v.historySize)) {
        SettingsActions.pickHistorySize(fragment)
    }
    rows.add(InfoItem(null, text(R.string.settings_history_info)))

    section(R.string.settings_section_speech)
    row(R.string.settings_tts_install, null) { SettingsActions.installVoiceData(fragment) }
    row(R.string.settings_tts_settings, text(R.string.settings_tts_settings_summary)) { SettingsActions.openTtsSettings(fragment) }
    // A test at most every five seconds.
    rows.add(TextItem(text(R.string.settings_tts_test), null, null, DebouncedClickListener(5000) { SettingsActions.testSpeech(fragment) }, 30))

    section(R.string.settings_section_about)
    row(R.string.rate_app, null) { SettingsActions.rate(fragment) }
    row(R.string.settings_help, null) { SettingsActions.openLink(fragment, "help") }
    // The contact row (HelpSectionBuilder: TaskFactory(activity, 9)) stays out: no file holds what it starts.
    row(R.string.settings_privacy, null) { SettingsActions.openLink(fragment, "privacy") }
    // The row appears only when the caller passes true, since the default is false. Its title is a
    // fixed string, not a resource.
    if (gdprApplies) rows.add(TextItem("GDPR", null, null, { SettingsActions.openConsent(fragment) }, 26))
    return rows
}

/** The label of a button size (SizeOption.labelRes). */
private fun sizeLabel(size: FabSize) = when (size) {
    // The when has no else branch, so a new FabSize entry will not compile until it gets a label
    // here.
    FabSize.S -> R.string.settings_size_s
    FabSize.M -> R.string.settings_size_m
    FabSize.L -> R.string.settings_size_l
}

/** The views of the rows: one delegate per row item. */
fun settingsRowDelegates(): Array<AdapterDelegate<List<Any>>> = arrayOf(
    adapterDelegate<CategoryItem, Any>(R.layout.settings_category) {
        // The category layout's root view must be a TextView, or this cast throws.
        bind { (itemView as TextView).text = item.title }
    },
    adapterDelegate<InfoItem, Any>(R.layout.settings_info_item) {
        bind { (itemView as TextView).text = item.text }
    },
    adapterDelegate<TextItem, Any>(R.layout.settings_text_item) {
        val title = findViewById<TextView>(R.id.summary_item_title)
        val desc = findViewById<TextView>(R.id.summary_item_description)
        val icon = findViewById<ImageView>(R.id.summary_item_icon)
        // The listener is set once per view, but `item` is read at click time, so it always calls
        // the currently bound row's action.
        itemView.setOnClickListener { item.onClick.invoke() }
        bind {
            title.text = item.title
            desc.text = item.desc
            // A null description is hidden rather than shown empty, and the same rule applies to
            // the icon.
            desc.visibility = if (item.desc == null) View.GONE else View.VISIBLE
            icon.setImageDrawable(item.icon)
            icon.visibility = if (item.icon == null) View.GONE else View.VISIBLE
            itemView.isEnabled = item.enabled
        }
    },
    adapterDelegate<SwitchItem, Any>(R.layout.settings_switch_item) {
        // The switch layout's root view must itself be the CompoundButton.
        val button = itemView as CompoundButton
        // A tap flips the preference; the row shows the stored value when the list comes back.
        button.setOnClickListener { item.onCheck.invoke() }
        bind {
            button.text = item.title
            button.isChecked = item.checked
            button.isEnabled = item.enabled
        }
    },
    adapterDelegate<OpenableSwitchItem, Any>(R.layout.settings_openable_switch_item) {
        val title = findViewById<TextView>(R.id.openable_switch_title)
        val desc = findViewById<TextView>(R.id.openable_switch_description)
        val button = findViewById<CompoundButton>(R.id.openable_switch_button)
        // The open target and the switch take separate clicks, so opening the dictionary never
        // toggles it.
        findViewById<View>(R.id.openable_switch_open).setOnClickListener { item.onOpen.invoke() }
        button.setOnClickListener { item.onCheck.invoke() }
        bind {
            title.text = item.title
            desc.text = item.desc
            desc.visibility = if (item.desc == null) View.GONE else View.VISIBLE
            button.isChecked = item.checked
            button.isEnabled = item.enabled
        }
    },
    adapterDelegate<FontItem, Any>(R.layout.settings_slider_item) {
        val title = findViewById<TextView>(R.id.slider_setting_title)
        val current = findViewById<TextView>(R.id.slider_setting_current)
        val sample = findViewById<TextView>(R.id.slider_setting_note)
        findViewById<View>(R.id.slider_setting_icon).visibility = View.GONE
        val slider = findViewById<Slider>(R.id.slider_setting_seek)
        // The sample follows the slider as it moves; the size is stored when the touch ends (or at
        // once for a change by keys).
        var touching = false
        // Values set by bind arrive with fromUser false, so binding updates the label and sample
        // but never writes back. Keyboard changes are stored at once, while drag steps are held
        // until onStopTrackingTouch. The value is truncated, so 17.9 is stored as 17.
        slider.addOnChangeListener { _, value, fromUser ->
            current.text = value.toInt().toString()
            sample.setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
            if (fromUser && !touching) item.onChange.invoke(value.toInt())
        }
        // `touching` belongs to this view holder and is shared by both listeners. It lets the
        // change listener know whether a drag is under way.
        slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                touching = true
            }
            override fun onStopTrackingTouch(slider: Slider) {
                touching = false
                item.onChange.invoke(slider.value.toInt())
            }
        })
        bind {
            title.text = item.title
            sample.text = context.getString(R.string.settings_text_size_sample)
            slider.valueFrom = item.range.first.toFloat()
            slider.valueTo = item.range.last.toFloat()
            // The stored size is clamped into the resource range before it is given to the slider.
            // The number beside it shows item.value as stored, even when clamping moved the
            // slider.
            slider.value = item.value.toFloat().coerceIn(slider.valueFrom, slider.valueTo)
            current.text = item.value.toString()
            sample.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.value.toFloat())
        }
    },
    adapterDelegate<SliderItem, Any>(R.layout.settings_slider_item) {
        val title = findViewById<TextView>(R.id.slider_setting_title)
        val current = findViewById<TextView>(R.id.slider_setting_current)
        findViewById<View>(R.id.slider_setting_note).visibility = View.GONE
        findViewById<View>(R.id.slider_setting_icon).visibility = View.GONE
        val slider = findViewById<Slider>(R.id.slider_setting_seek)
        // When the item has no formatter, the bubble label falls back to the integer value.
        slider.setLabelFormatter { item.labelFormatter?.invoke(it) as String? ?: it.toInt().toString() }
        // With no touch tracking here, every drag step that lands on a new value calls onChange,
        // so the stored value follows the thumb.
        slider.addOnChangeListener { _, value, fromUser ->
            current.text = item.labelFormatter?.invoke(value) as String?
            if (fromUser) item.onChange.invoke(value)
        }
        bind {
            title.text = item.title
            // The range and step are set before the value, so the value is checked against this
            // item's bounds rather than those of a previously bound row.
            slider.valueFrom = item.range.start as Float
            slider.valueTo = item.range.endInclusive as Float
            slider.stepSize = item.step
            slider.value = item.value
            slider.isEnabled = item.enabled
            current.text = item.labelFormatter?.invoke(item.value) as String?
        }
    },
)
