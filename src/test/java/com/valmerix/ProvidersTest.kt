/*
 * Exercises three content providers through the app's ContentResolver under Robolectric. Courses
 * are found by course_id, offline pages, discussion lists and questions by text columns, and
 * activity-feed rows by the Uri their insert returns. Each test inserts rows, reads one column
 * back through a collection or item Uri, and updates or deletes by item Uri. Missing or null
 * required columns and unknown paths are expected to raise IllegalArgumentException.
 */
package com.valmerix

import android.content.ContentValues
import android.database.ContentObserver
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProvidersTest {
    private val resolver = app.contentResolver

    /**
     * put with a null value stores an explicit null, which the update tests use to clear a
     * required column.
     */
    private fun values(vararg pairs: Pair<String, String?>) =
        ContentValues().apply { pairs.forEach { (key, value) -> put(key, value) } }

    @Test
    fun courseProviderKeepsCoursesByCourseId() {
        val courses = Uri.parse("content://com.valmerix.gst/courses")
        resolver.insert(courses, values("course_id" to "41", "course_string" to "{a}", "course_date" to "1"))
        val course42 = Uri.parse("content://com.valmerix.gst/courses/42")
        // The returned Uri ends in the course_id, not an insert count: the second insert gives
        // courses/42.
        assertEquals(course42, resolver.insert(courses, values("course_id" to "42", "course_string" to "{b}", "course_date" to "1")))

        assertEquals(listOf("{b}"), column(course42, "course_string"))
        assertEquals(1, resolver.update(course42, values("course_string" to "{c}"), null, null))
        assertEquals(listOf("{c}"), column(course42, "course_string"))
        assertEquals(1, resolver.delete(course42, null, null))
        // The collection Uri selects all rows, so only course 41 remains once 42 is deleted.
        assertEquals(listOf("{a}"), column(courses, "course_string"))
        // getType tells a collection (dir) Uri from a single-row (item) Uri.
        assertEquals("vnd.android.cursor.dir/com.valmerix.gst/courses", resolver.getType(courses))
        assertEquals("vnd.android.cursor.item/com.valmerix.gst/courses", resolver.getType(course42))
    }

    @Test
    fun courseProviderRejectsIncompleteCoursesAndUnknownPaths() {
        val courses = Uri.parse("content://com.valmerix.gst/courses")
        assertThrows(IllegalArgumentException::class.java) {
            // No course_string, so the insert is rejected.
            resolver.insert(courses, values("course_id" to "43", "course_date" to "1"))
        }
        assertThrows(IllegalArgumentException::class.java) {
            resolver.update(courses, values("course_date" to null), null, null)
        }
        assertThrows(IllegalArgumentException::class.java) {
            // lessons is not a known path, so even a query is rejected.
            resolver.query(Uri.parse("content://com.valmerix.gst/lessons"), null, null, null, null)
        }
        assertThrows(IllegalArgumentException::class.java) {
            resolver.insert(Uri.parse("content://com.valmerix.gst/courses/43"), values("course_id" to "43"))
        }
    }

    @Test
    fun contentPageProviderSelectsRowsByTheirTextKeys() {
        val base = "content://com.valmerix.gstcontent_page/"
        // The returned Uri names the row by its content_id, as the later read through
        // content_page_offline/page-7 shows.
        val page = resolver.insert(Uri.parse(base + "content_page_offline"), values("content_id" to "page-7", "content_page_data" to "<p>"))!!
        resolver.insert(Uri.parse(base + "discuss_offline"), values("list_name" to "recent", "list_data" to "[1]"))
        resolver.insert(Uri.parse(base + "discuss_offline"), values("list_name" to "top", "list_data" to "[2]"))
        val questions = Uri.parse(base + "questions_offline")
        var questionsChanged = false
        // notifyForDescendants is true and the handler null, so an insert that notifies the
        // questions Uri or a row under it sets the flag within the insert call.
        resolver.registerContentObserver(questions, true, object : ContentObserver(null) {
            override fun onChange(selfChange: Boolean) { questionsChanged = true }
        })
        resolver.insert(questions, values("post_id" to "p9", "post_data" to "why?"))

        assertTrue(questionsChanged)
        assertEquals(listOf("<p>"), column(page, "content_page_data"))
        assertEquals(1, resolver.update(page, values("content_page_data" to "<q>"), null, null))
        assertEquals(listOf("<q>"), column(Uri.parse(base + "content_page_offline/page-7"), "content_page_data"))
        // Two discuss rows exist; the list_name "top" selects only its own.
        assertEquals(listOf("[2]"), column(Uri.parse(base + "discuss_offline/top"), "list_data"))
        assertEquals(listOf("why?"), column(Uri.parse(base + "questions_offline/p9"), "post_data"))
        assertEquals(1, resolver.update(Uri.parse(base + "discuss_offline/recent"), values("list_data" to "[3]"), null, null))
        assertEquals(listOf("[3]"), column(Uri.parse(base + "discuss_offline/recent"), "list_data"))
        assertThrows(IllegalArgumentException::class.java) {
            resolver.update(Uri.parse(base + "discuss_offline/recent"), values("list_data" to null), null, null)
        }
        assertThrows(IllegalArgumentException::class.java) {
            // post_data is missing, so the question is rejected.
            resolver.insert(Uri.parse(base + "questions_offline"), values("post_id" to "p10"))
        }
    }

    @Test
    fun activityFeedProviderSelectsRowsById() {
        val base = "content://com.valmerix.gstactivity_feed/"
        // No key column is given here; the returned Uri is what later selects the row.
        val feed = resolver.insert(Uri.parse(base + "activity_feed_offline"), values("feed_data" to "feed"))!!
        val video = resolver.insert(Uri.parse(base + "timeline_doc_video"), values("doc_video_data" to "video"))!!
        val question = resolver.insert(Uri.parse(base + "timeline_question"), values("question_data" to "question"))!!

        assertEquals(listOf("feed"), column(feed, "feed_data"))
        assertEquals(listOf("video"), column(video, "doc_video_data"))
        assertEquals(listOf("question"), column(question, "question_data"))
        assertEquals(1, resolver.delete(video, null, null))
        assertEquals(emptyList<String>(), column(video, "doc_video_data"))
        assertThrows(IllegalArgumentException::class.java) {
            // A feed row without feed_data is rejected even when another table's column is given.
            resolver.insert(Uri.parse(base + "activity_feed_offline"), values("doc_video_data" to "x"))
        }
    }
}
