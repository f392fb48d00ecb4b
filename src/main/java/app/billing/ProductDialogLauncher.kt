/*
 * Creates a ProductDetailsDialog, assigns the product before showing it through the activity's
 * show extension, then suspends for one second.
 */
package app.billing

import androidx.appcompat.app.AppCompatActivity
import app.dialogs.show
import kotlinx.coroutines.delay

internal class ProductDialogLauncher(
    private val activity: AppCompatActivity
) {
    suspend operator fun invoke(product: ProductState) {
        val dialog = ProductDetailsDialog()
        dialog.product = product
        with(activity) {
            show(dialog, true)
        }
        delay(1000)
    }
}
