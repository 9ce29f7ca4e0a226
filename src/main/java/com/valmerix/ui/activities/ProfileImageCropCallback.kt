/*
 * Handles the result of cropping on the edit-profile screen and uploads the first cropped file as
 * the profile picture. Files over 2048 KB are rejected with a toast. Otherwise it builds multipart
 * file, apiKey and token parts, arms the activity's progress and timeout runnables, and enqueues
 * the upload with ProfileImageUploadCallback. A cropping error closes the loading dialog and shows
 * the message.
 */
package com.valmerix.ui.activities

import android.widget.Toast
import com.valmerix.R
import com.valmerix.commondialog.CommonDialog
import com.valmerix.customViews.LoadingDialogHelper
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.ImageCropper
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ProfileImageCropCallback(private val editProfileActivity: EditProfileActivityKot) : ImageCropper.Callback {

    override fun onImageCropped(files: ArrayList<File>?) {
        val file = files?.get(0)
        // The file is stored on the activity before the size check, so it is kept even when the
        // upload is refused.
        editProfileActivity.croppedFile = file
        // Size in KB; uploads are limited to 2 MB
        if ((file?.length()?.div(1024)).toString().toInt() > 2048) {
            Toast.makeText(editProfileActivity, "The image size should be less than 2 MB to upload.", Toast.LENGTH_LONG).show()
            return
        }
        // Every character that is not an ASCII letter or digit is removed, dots included, so
        // photo_1.jpg is sent as photo1jpg.
        val fileName = editProfileActivity.croppedFile?.name?.let { Regex("[^a-zA-Z0-9]").replace(it, "") }
        val filePart = editProfileActivity.croppedFile
            ?.asRequestBody("image/*".toMediaTypeOrNull())
            ?.let { MultipartBody.Part.createFormData("file", fileName, it) }
        val appKey = MultipartBody.Part.createFormData("apiKey", "YOUR_API_KEY")
        val userCacheManager = editProfileActivity.userCacheManager
        // Without a userCacheManager, the token part is null.
        val tokenPart = if (userCacheManager != null) MultipartBody.Part.createFormData("token", userCacheManager.getToken()) else null
        val progressRunnable = editProfileActivity.progressRunnable
        if (progressRunnable != null) {
            // These delays run from just before the upload is enqueued: 3 s for the progress
            // runnable and 10 s for the timeout runnable.
            editProfileActivity.progressHandler?.postDelayed(progressRunnable, 3000L)
        }
        val timeoutRunnable = editProfileActivity.timeoutRunnable
        if (timeoutRunnable != null) {
            editProfileActivity.timeoutHandler?.postDelayed(timeoutRunnable, 10000L)
        }
        val call = RestClient.getUploadApi().uploadProfileImage(filePart, appKey, tokenPart)
        val token = editProfileActivity.userCacheManager?.getToken()
        val profileJson = "{token: $token, apiKey: YOUR_API_KEY}"
        call.enqueue(ProfileImageUploadCallback(editProfileActivity, profileJson))
    }

    override fun onError(errorMessage: String?) {
        LoadingDialogHelper.dismiss()
        CommonDialog(editProfileActivity).show(
            null,
            "Cropping picture failed with error: $errorMessage. Please try again",
            editProfileActivity.getString(R.string.okay),
            false
        ) {}
    }
}
