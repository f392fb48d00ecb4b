// Stand-in for com.app.dialog.mDialog, outside code that this project does not hold; nothing in the project describes its work, so getView does nothing.
package com.app.dialog

import android.app.Activity

object mDialog {
    @JvmStatic
    fun getView(activity: Activity) {
    }
}
