package ru.dravalia.writebyvoice

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle.EditorFragment
import app.nav.DocumentsFragment
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** MainActivity started from the launcher intent, as a device starts it. */
fun launchMain(): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    return Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
}

fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/** Idles the main looper [stepMs] at a time until [condition] holds; Room and others work on their own threads. */
fun waitFor(timeoutMs: Long = 10_000, stepMs: Long = 100, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
    }
}

/** [waitFor] in small steps, then runs what is due on the main looper. */
fun settle(condition: () -> Boolean) {
    waitFor(stepMs = 10, condition = condition)
    idleMain()
}

fun MainActivity.documents() = supportFragmentManager.findFragmentById(R.id.fragment_container) as DocumentsFragment

fun DocumentsFragment.editor() = childFragmentManager.findFragmentById(R.id.edit_panel) as EditorFragment

/** The first screen's editor once its document has loaded (through Room's executors). */
fun MainActivity.editor(stepMs: Long = 100): EditorFragment {
    idleMain()
    val editor = documents().editor()
    waitFor(stepMs = stepMs) { editor.sessionState.historyState.value != null }
    return editor
}

/** The drawer's rows (R.id.doc_list), laid out [height] high. */
fun MainActivity.drawerRows(height: Int = 5000): List<View> {
    val list = findViewById<RecyclerView>(R.id.doc_list)
    list.measure(0, 0)
    list.layout(0, 0, 1000, height)
    return (0 until list.childCount).map { list.getChildAt(it) }
}

/** The drawer row that reads [text] (Add document, Settings, ...). */
fun MainActivity.drawerRow(text: Int): View = drawerRows().first { (it as? TextView)?.text == getString(text) }

/** Taps the drawer's Settings row; returns the settings screen. */
fun MainActivity.openSettings(): app.settings.SettingsFragment {
    drawerRow(R.string.settings).performClick()
    idleMain()
    return supportFragmentManager.fragments.filterIsInstance<app.settings.SettingsFragment>().single()
}

/** The settings row whose title is [title], with every row laid out. */
fun MainActivity.settingsRow(title: Int): View {
    val list = findViewById<RecyclerView>(R.id.settings_list)
    list.measure(0, 0)
    list.layout(0, 0, 1000, 30000)
    val text = getString(title)
    return (0 until list.childCount).map { list.getChildAt(it) }.first { row ->
        (row as? TextView)?.text == text || row.findViewById<TextView>(R.id.summary_item_title)?.text == text ||
            row.findViewById<TextView>(R.id.slider_setting_title)?.text == text ||
            row.findViewById<TextView>(R.id.openable_switch_title)?.text == text
    }
}
