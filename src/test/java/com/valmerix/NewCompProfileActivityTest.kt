/*
 * Drives the profile screen for user "u9" and category 5 against the local stub server, signed in
 * as "tok-7" unless a test saves another token. Tests check the params each endpoint last received
 * and the answers held in the screen's common view model. They also check the toasts and the share
 * chooser the invite button starts. With the server stopped, failures are expected to land in the
 * view model without closing the screen.
 */
package com.valmerix

import android.content.Intent
import android.view.View
import com.valmerix.ui.activities.NewCompProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NewCompProfileActivityTest {
    @get:Rule
    val api = ApiServerRule()
    private val server get() = api.server

    @Before
    fun signIn() = saveToken("tok-7")

    /**
     * category_id goes in as an Int, and the server is expected to receive CategoryIds as the
     * number 5.
     */
    private fun launch(): NewCompProfileActivity = Robolectric.buildActivity(
        NewCompProfileActivity::class.java,
        Intent().putExtra("user_id", "u9").putExtra("category_id", 5)
    ).setup().get()

    /**
     * The !! fails the test at once if the layout has no view with that id.
     */
    private fun NewCompProfileActivity.click(id: Int) = findViewById<View>(id)!!.performClick()

    private fun sharedText(activity: NewCompProfileActivity): String {
        // Takes the next started activity off the queue, so a second call would see a later one.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        return share.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun onCreateLoadsTheProfileIntoTheViewModel() {
        val activity = launch()
        val vm = activity.commonViewModel()
        val answers = listOf(vm.otherProfileTopResult, vm.createdCourses, vm.userTimeline, vm.categoryCourses)
        // The server's records are read only once all four answers are in, so each request has
        // surely been received by then.
        awaitMain("the four profile answers") { answers.all { it.value != null } }

        val timeline = server.received("getUserTimeline")
        assertEquals("u9", timeline["userid"].asString)
        assertEquals(activity.endDate, timeline["EndDate"].asString)
        assertEquals("tok-7", timeline["token"].asString)
        assertEquals("YOUR_API_KEY", timeline["apiKey"].asString)
        // getUserTimeline falls to the server's default echo, so equality shows the stored answer
        // holds exactly the params sent.
        assertEquals(timeline, vm.userTimeline.value!!.getOrThrow()["received"])
        assertEquals("u9", server.received("getOtherProfileTopResult")["UserId"].asString)
        assertEquals("u9", server.received("getCreatedCourses")["UserId"].asString)
        assertEquals("tok-7", server.received("getCreatedCourses")["token"].asString)
        assertEquals(5, server.received("getCategoryCourses")["CategoryIds"].asInt)
    }

    @Test
    fun blockThenUnblockChangesTheServersPairAndShowsItsMessage() {
        val activity = launch()
        activity.click(R.id.block)
        awaitMain("the block answer") { activity.commonViewModel().blockUser.value != null }
        // The server records a block as the pair of the request's token and RecieverId, so this
        // shows the request carried tok-7 and u9.
        assertTrue(server.isBlocked("tok-7", "u9"))
        assertEquals("User blocked", ShadowToast.getTextOfLatestToast())

        activity.click(R.id.unblock)
        awaitMain("the unblock answer") { activity.commonViewModel().unblockUser.value != null }
        assertFalse(server.isBlocked("tok-7", "u9"))
        assertEquals("User unblocked", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun compareIsLoggedAndInviteSharesTheSavedCoupon() {
        val activity = launch()
        activity.click(R.id.compare)
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("OtherProfile_Comparison_click") })

        // commit() writes synchronously, so the coupon is there when the click reads it.
        activity.defaultSharedPref.edit().putString("user_coupon_code", "SAVED1").commit()
        activity.click(R.id.invite)
        assertTrue(sharedText(activity).endsWith("referrer=SAVED1"))
        // null means this test's server never received a coupon request.
        assertEquals(null, server.received("getUserSpecificCouponCode"))
    }

    @Test
    fun inviteWithoutCouponFetchesSavesAndSharesIt() {
        val activity = launch()
        activity.click(R.id.invite)
        awaitMain("the fetched coupon") { activity.defaultSharedPref.contains("user_coupon_code") }

        // The server strips non-alphanumerics from the token, upper-cases it and prefixes VX:
        // "tok-7" gives "TOK7" and so "VXTOK7".
        assertEquals("VXTOK7", activity.defaultSharedPref.getString("user_coupon_code", null))
        assertTrue(sharedText(activity).endsWith("referrer=VXTOK7"))
    }

    @Test
    fun inviteWhoseAnswerHasNoCouponSaysSomethingWentWrong() {
        // An empty token leaves the server no code, so its answer has only a message and no
        // couponCode.
        saveToken("")
        val activity = launch()
        activity.click(R.id.invite)
        awaitMain("the coupon answer") { ShadowToast.getLatestToast() != null }

        assertEquals(activity.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.defaultSharedPref.contains("user_coupon_code"))
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun failedRequestsLeaveTheirFailureAndTheScreenRuns() {
        // Stopping the server before launch makes each request of this test fail.
        server.stop()
        val activity = launch()
        val vm = activity.commonViewModel()
        val answers = listOf(vm.otherProfileTopResult, vm.createdCourses, vm.userTimeline, vm.categoryCourses)
        awaitMain("the four failures") { answers.all { it.value != null } }

        assertTrue(answers.all { it.value!!.isFailure })
        activity.click(R.id.block)
        awaitMain("the block failure") { vm.blockUser.value != null }
        assertTrue(vm.blockUser.value!!.isFailure)
        assertEquals(activity.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())
        // The failures show a toast but leave the activity running.
        assertFalse(activity.isFinishing)
    }
}
