package app.billing

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.data.docs.AddDocParams
import app.di.AppComponent
import app.nav.DocumentTitleDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.dravalia.writebyvoice.MainActivity
import ru.dravalia.writebyvoice.R

@RunWith(RobolectricTestRunner::class)
class PremiumSheetTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun sheet(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentByTag(ProductDetailsDialog::class.java.name) as ProductDetailsDialog?

    /** An unpaid user past 10 documents: the add is refused with its message, and the sheet opens waiting. */
    @Test
    fun theLimitMessageOpensThePremiumSheet() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        idle()
        val repository = AppComponent.get(app).dataRepository
        runBlocking { repository.addDocs(ArrayList((2..10).map { AddDocParams("doc $it", "") })) }

        val titleDialog = DocumentTitleDialogFragment()
        titleDialog.show(activity.supportFragmentManager, null)
        idle()
        (titleDialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        for (i in 0 until 100) {
            idle()
            if (sheet(activity) != null) break
            Thread.sleep(20)
        }

        assertEquals(app.getString(R.string.docs_limit_message, 10), ShadowToast.getTextOfLatestToast())
        val view = sheet(activity)!!.requireView()
        assertEquals("Premium", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.progress_bar).visibility)
        assertEquals(View.GONE, view.findViewById<RecyclerView>(R.id.features_list).visibility)
    }
}
