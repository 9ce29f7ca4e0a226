/*
 * Runs ChapterWiseTestsFragment under Robolectric against the API server that ApiServerRule
 * provides, saving a token first to choose between the logged-in and logged-out endpoints. Each
 * test adds the fragment for a course id, waits on the main looper for the titles or a toast, then
 * checks what the server received and the row cached under courses/<id>.
 */
package com.valmerix

import android.content.ContentValues
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.valmerix.datamodels.Course
import com.valmerix.ui.fragments.ChapterWiseTestsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChapterWiseTestsFragmentTest {
    @get:Rule
    val api = ApiServerRule()
    private val server get() = api.server

    private fun showCourse(id: String): TextView {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ChapterWiseTestsFragment()
        fragment.arguments = Bundle().apply {
            putString("course_id", id)
            putSerializable("course", Course(id, "Course $id"))
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The cast treats the fragment's root view as the titles TextView.
        return fragment.requireView() as TextView
    }

    private fun cached(id: String) = column(Uri.parse("content://com.valmerix.gst/courses/$id"), "course_string")

    @Test
    fun loggedInFetchesShowsAndCachesTheCourseDetails() {
        saveToken("tok-1")
        val titles = showCourse("77")
        // Nothing is cached yet, so text appears only once the fetched details are shown.
        awaitMain("the course titles") { titles.text.isNotEmpty() }

        // The two fetched titles, joined by showItems with a newline.
        assertEquals("Chapter 1 of course 77\nChapter 2 of course 77", titles.text.toString())
        val sent = server.received("getAllCourseDetails")
        assertEquals("77", sent["courseId"].asString)
        assertFalse(sent["userTriggered"].asBoolean)
        assertEquals("tok-1", sent["token"].asString)
        // The update found no row, so exactly one was inserted.
        assertEquals(1, cached("77").size)
        assertEquals(true, cached("77")[0]!!.contains("Chapter 2 of course 77"))
    }

    @Test
    fun loggedOutUsesTheLogoutEndpointAndUpdatesTheCachedCopy() {
        saveToken("")
        app.contentResolver.insert(Uri.parse("content://com.valmerix.gst/courses"), ContentValues().apply {
            put("course_id", "78")
            // The old copy's only title, "Old chapter", does not start with "Chapter", so the wait
            // below ends only when the fetched titles replace it.
            put("course_string", """{"items":[{"id":"1","title":"Old chapter"}]}""")
            put("course_date", "1")
        })
        val titles = showCourse("78")
        awaitMain("the course titles") { titles.text.startsWith("Chapter") }

        assertEquals("78", server.received("getCourseDetailsLogout")["courseId"].asString)
        assertNull(server.received("getAllCourseDetails"))
        // Still one row: the existing row was updated rather than a second one inserted.
        assertEquals(1, cached("78").size)
        assertEquals(true, cached("78")[0]!!.contains("Chapter 1 of course 78"))
    }

    @Test
    fun failedRequestShowsAToast() {
        // With the server stopped the request fails in transport, which reaches onFailure and its
        // toast.
        server.stop()
        showCourse("79")
        awaitMain("the failure toast") { ShadowToast.getLatestToast() != null }

        assertEquals(app.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())
    }
}
