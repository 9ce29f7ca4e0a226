package com.valmerix.customViews

import android.app.ProgressDialog
import android.content.Context
import com.valmerix.R

/** The one loading dialog shown while the app waits for the server. */
object LoadingDialogHelper {
    private var dialog: ProgressDialog? = null

    fun show(context: Context) {
        // Closes any dialog still up first, so at most one loading dialog shows at a time.
        dismiss()
        dialog = ProgressDialog.show(context, null, context.getString(R.string.uploading), true)
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
