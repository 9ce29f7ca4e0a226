/*
 * Runs on the caller's thread: it decodes the picture through the content resolver, cuts the
 * largest centred square, writes it as a quality-90 JPEG to profile_picture.jpg in the cache
 * folder, replacing the previous crop, and passes a one-file list to the callback.
 */
package com.valmerix.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** Crops a picked picture to a centred square JPEG in the cache folder. */
object ImageCropper {

    interface Callback {
        fun onImageCropped(files: ArrayList<File>?)
        fun onError(errorMessage: String?)
    }

    @JvmStatic
    fun crop(context: Context, uri: Uri, callback: Callback) {
        val picture = try {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            callback.onError(e.message)
            return
        }
        if (picture == null) {
            callback.onError("$uri is not a picture")
            return
        }
        val side = minOf(picture.width, picture.height)
        // For a 40×30 picture the side is 30, the cut starts at x (40 − 30) / 2 = 5 and y 0, and
        // the result is 30×30.
        val square = Bitmap.createBitmap(picture, (picture.width - side) / 2, (picture.height - side) / 2, side, side)
        val file = File(context.cacheDir, "profile_picture.jpg")
        // An IOException while writing is not caught here and reaches the caller, unlike one while
        // reading.
        FileOutputStream(file).use { square.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        callback.onImageCropped(arrayListOf(file))
    }
}
