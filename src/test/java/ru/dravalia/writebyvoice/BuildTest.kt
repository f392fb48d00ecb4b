package ru.dravalia.writebyvoice

import android.util.TypedValue
import app.nav.MainMenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The build: Robolectric runs the manifest's application on the resources that aapt linked. */
@RunWith(RobolectricTestRunner::class)
class BuildTest {
    @Test
    fun applicationRunsOnTheLinkedResources() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        assertEquals("Write by voice", app.getString(R.string.app_name))
        // The theme's parent comes from Material's resources, linked beside the app's own.
        val value = TypedValue()
        app.setTheme(R.style.AppTheme)
        assertTrue(app.theme.resolveAttribute(com.google.android.material.R.attr.colorSecondary, value, true))
        assertEquals(app.getColor(R.color.accent), value.data)
    }

    @Test
    fun numericIdsInTheCodeKeepTheirResources() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("Settings", app.getString(MainMenuItem.Settings.titleRes))
        assertEquals(R.drawable.ic_add_document, MainMenuItem.AddDoc.iconRes)
    }
}
