/*
 * Lets the user pick any image through ACTION_GET_CONTENT and hands a successful pick to
 * ImageCropper, with a ProfileImageCropCallback for this activity. The handlers and runnables are
 * public and built in onCreate so that ProfileImageUploadCallback can remove them from outside
 * once the upload answers; nothing may read them before onCreate has run.
 */
package com.valmerix.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import com.valmerix.R
import com.valmerix.customViews.LoadingDialogHelper
import com.valmerix.util.ImageCropper
import com.valmerix.util.UserCacheManager
import java.io.File

/** Edits the profile: a picked picture is cropped and uploaded as the new profile picture. */
class EditProfileActivityKot : ComponentActivity() {
    var croppedFile: File? = null
    var userCacheManager: UserCacheManager? = null
    var progressHandler: Handler? = null
    /** Shows the loading dialog while an upload runs. */
    var progressRunnable: Runnable? = null
    var timeoutHandler: Handler? = null
    /** Gives up waiting for an upload: hides the loading dialog and says the upload is slow. */
    var timeoutRunnable: Runnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        userCacheManager = UserCacheManager.from(this)
        // Both handlers post to the main looper, so their runnables may show the dialog and
        // toasts.
        progressHandler = Handler(Looper.getMainLooper())
        progressRunnable = Runnable { LoadingDialogHelper.show(this) }
        timeoutHandler = Handler(Looper.getMainLooper())
        timeoutRunnable = Runnable {
            LoadingDialogHelper.dismiss()
            Toast.makeText(this, R.string.upload_slow, Toast.LENGTH_LONG).show()
        }
        findViewById<View>(R.id.change_picture)!!.setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val picture = data?.data
        // All three checks must pass: a cancelled pick, a result for another request code or an
        // answer without a URI does nothing.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && picture != null) {
            ImageCropper.crop(this, picture, ProfileImageCropCallback(this))
        }
    }

    private companion object {
        /**
         * Only has to match between startActivityForResult and onActivityResult.
         */
        const val PICK_IMAGE = 1
    }
}
