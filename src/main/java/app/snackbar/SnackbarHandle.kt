package app.snackbar

import com.google.android.material.snackbar.Snackbar

/** A shown [snackbar] that its owner can take down (the undo snackbar when its screen goes). */
class SnackbarHandle(private val snackbar: Snackbar) {
    fun dismiss() {
        snackbar.dismiss()
    }
}
