/*
 * Builds and shows an AlertDialog with the given title, message and one positive button whose
 * click runs onButton; cancelable decides whether back or an outside tap may close it.
 */
package com.valmerix.commondialog

import android.app.AlertDialog
import android.content.Context

/** A message dialog with one button. */
class CommonDialog(private val context: Context) {

    fun show(title: String?, message: String, buttonText: String, cancelable: Boolean, onButton: () -> Unit) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(buttonText) { _, _ -> onButton() }
            .show()
    }
}
