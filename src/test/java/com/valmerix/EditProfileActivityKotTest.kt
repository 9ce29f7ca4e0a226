/*
 * Drives EditProfileActivityKot under Robolectric with a token saved before setup; pick stands in
 * for the picker by clicking change_picture and returning a file URI as the result. The tests
 * cover a successful crop and upload, a cropped file too large to send, and a picked file that
 * cannot be read.
 */
package com.valmerix

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import com.valmerix.ui.activities.EditProfileActivityKot
import com.valmerix.ui.activities.ProfileImageCropCallback
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EditProfileActivityKotTest {
    @get:Rule
    val api = ApiServerRule()
    private val server get() = api.server
    private lateinit var activity: EditProfileActivityKot

    @Before
    fun start() {
        saveToken("tok-5")
        activity = Robolectric.buildActivity(EditProfileActivityKot::class.java).setup().get()
    }

    private fun pick(picture: File) {
        activity.findViewById<View>(R.id.change_picture)!!.performClick()
        // Takes the intent the click started, so the result can be returned for that request.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
    }

    @Test
    fun pickedPictureIsCroppedToASquareJpegAndUploaded() {
        val png = File(activity.cacheDir, "picked.png")
        // A 40×30 PNG, wider than high, so the crop must cut it to 30×30.
        png.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        pick(png)
        awaitMain("the upload answer") { ShadowToast.getLatestToast() != null }

        val upload = server.upload()
        // The first two bytes must match the start of a JPEG file, so the PNG was re-encoded.
        assertEquals(0xFF.toByte(), upload[0])
        assertEquals(0xD8.toByte(), upload[1])
        val uploaded = BitmapFactory.decodeByteArray(upload, 0, upload.size)
        assertEquals(30, uploaded.width)
        assertEquals(30, uploaded.height)
        val received = server.received("uploadProfileImage")
        assertEquals("profilepicturejpg", received["fileName"].asString)
        assertEquals("tok-5", received["token"].asString)
        assertEquals("Saved profilepicturejpg (${upload.size} bytes)", ShadowToast.getTextOfLatestToast())
        // Advancing the clock 11 seconds lets any runnable still posted run; because finishUpload
        // removed them, no loading dialog is open and the upload answer stays the latest toast.
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(11))
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals("Saved profilepicturejpg (${upload.size} bytes)", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun croppedFileOver2MbIsRefusedWithoutUpload() {
        val big = File(activity.cacheDir, "big.jpg")
        // 2049 × 1024 = 2,098,176 bytes, one KiB over 2 × 1024 × 1024 = 2,097,152, which the test
        // expects ProfileImageCropCallback to refuse.
        RandomAccessFile(big, "rw").use { it.setLength(2049L * 1024) }
        // Calls the crop callback directly, skipping the picker and ImageCropper.
        ProfileImageCropCallback(activity).onImageCropped(arrayListOf(big))
        shadowOf(activity.mainLooper).idle()

        assertEquals("The image size should be less than 2 MB to upload.", ShadowToast.getTextOfLatestToast())
        // Gives any upload that was sent time to reach the server before the check that none
        // arrived.
        Thread.sleep(200)
        assertNull(server.received("uploadProfileImage"))
    }

    @Test
    fun unreadablePictureShowsTheCroppingFailedDialog() {
        // The file is never created, so opening its URI throws FileNotFoundException and
        // ImageCropper reports the exception message.
        pick(File(activity.cacheDir, "missing.png"))
        shadowOf(activity.mainLooper).idle()

        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val message = shadowOf(dialog).message.toString()
        // The dialog text must begin with this prefix, which the exception message follows.
        assertTrue(message, message.startsWith("Cropping picture failed with error: "))
        val okay = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals("Okay", okay.text.toString())
        okay.performClick()
        shadowOf(activity.mainLooper).idle()
        assertFalse(dialog.isShowing)
    }
}
