/*
 * Both outcomes run finishUpload first, so a progress runnable that has not fired yet cannot open
 * the loading dialog after the answer, and the timeout runnable cannot replace the answer with the
 * slow-upload toast. A response shows the body's message, or the generic error when the body is
 * null, as for a non-2xx status, or lacks message; a failure also logs profileJson.
 */
package com.valmerix.ui.activities

import android.util.Log
import android.widget.Toast
import com.google.gson.JsonObject
import com.valmerix.R
import com.valmerix.customViews.LoadingDialogHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Ends the profile picture upload: stops the progress and timeout runnables and shows the answer. */
class ProfileImageUploadCallback(
    private val activity: EditProfileActivityKot,
    private val profileJson: String
) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        finishUpload()
        val message = response.body()?.get("message")?.asString ?: activity.getString(R.string.something_went_wrong)
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        finishUpload()
        Log.e("ProfileImageUpload", "upload failed for $profileJson", t)
        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
    }

    private fun finishUpload() {
        // ?.let skips the removal while onCreate has not yet set these fields.
        activity.progressRunnable?.let { activity.progressHandler?.removeCallbacks(it) }
        activity.timeoutRunnable?.let { activity.timeoutHandler?.removeCallbacks(it) }
        LoadingDialogHelper.dismiss()
    }
}
