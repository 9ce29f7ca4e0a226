/*
 * Launches the purchases screen with catId "12" against the local stub server. It checks the
 * buy-together request the screen sends, the answer it stores and the analytics event it logs.
 */
package com.valmerix

import android.content.Intent
import com.valmerix.ui.activities.MyPurchasesActivityK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MyPurchasesActivityKTest {
    @get:Rule
    val api = ApiServerRule()
    private val server get() = api.server

    /**
     * The server echoes params of endpoints it has no case for under "received", so this returns
     * what the server got, as the screen saw it; getOrThrow fails the test on a failed request.
     */
    private fun launchForAnswer(): com.google.gson.JsonObject {
        val activity = Robolectric.buildActivity(MyPurchasesActivityK::class.java, Intent().putExtra("catId", "12"))
            .setup().get()
        val answer = activity.viewModel.value.buyTogetherPackage
        awaitMain("the buy-together answer") { answer.value != null }
        return answer.value!!.getOrThrow()["received"].asJsonObject
    }

    @Test
    fun onCreateLogsAndSendsTheBuyTogetherPackageRequest() {
        saveToken("tok-3")
        val answer = launchForAnswer()

        val received = server.received("getBuyTogetherPackage")
        assertEquals("12", received["catId"].asString)
        assertEquals("tok-3", received["token"].asString)
        assertEquals("YOUR_API_KEY", received["apiKey"].asString)
        assertEquals(received, answer)
        val sent = hashMapOf<String, Any?>("apiKey" to "YOUR_API_KEY", "token" to "tok-3", "catId" to "12")
        // The stub analytics writes the event name and the bundle's string form, so params is
        // matched as the text of the map.
        val event = ShadowLog.getLogsForTag("FirebaseAnalytics").single().msg
        assertTrue(event, event.startsWith("MyPurchaseActivityK Bundle[{"))
        assertTrue(event, event.contains("apiName=apiCallForBuyTogetherPackageNew"))
        assertTrue(event, event.contains("params=$sent"))
    }

    @Test
    fun withoutSavedTokenTheRequestStillGoesOut() {
        // Saves an empty token rather than none, so the key exists but holds no value.
        saveToken("")
        launchForAnswer()

        assertEquals("", server.received("getBuyTogetherPackage")["token"].asString)
        assertEquals("12", server.received("getBuyTogetherPackage")["catId"].asString)
    }
}
