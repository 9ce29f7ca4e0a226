package com.valmerix

import android.content.Context
import android.net.Uri
import android.os.Looper
import com.valmerix.stubserver.ApiServer
import com.valmerix.util.UserCacheManager
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

val app: Context get() = RuntimeEnvironment.getApplication()

/** Runs the main looper until [done] holds; answers arrive there from OkHttp's threads. */
fun awaitMain(what: String, done: () -> Boolean) {
    // 2000 rounds with a 5 ms sleep give roughly ten seconds, plus looper time, before the wait
    // fails.
    repeat(2000) {
        // idle() runs the tasks already posted to the main looper, which is where the answers are
        // delivered.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(5)
    }
    fail("timed out waiting for $what")
}

/** Signs a user in, as login would. */
fun saveToken(token: String) {
    // commit() rather than apply(), so the token is stored before the activity reads it.
    app.getSharedPreferences(UserCacheManager.PREFS_NAME, Context.MODE_PRIVATE).edit()
        .putString(UserCacheManager.KEY_TOKEN, token).commit()
}

/** The values of [column] in the rows that [uri] selects. */
fun column(uri: Uri, column: String): List<String?> =
    app.contentResolver.query(uri, arrayOf(column), null, null, null)!!.use { cursor ->
        generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
    }

/** Runs the stand-in API server around each test. */
class ApiServerRule : ExternalResource() {
    /**
     * Each test gets a fresh server, so blocked pairs and received params never carry over between
     * tests.
     */
    val server = ApiServer()

    override fun before() = server.start()

    override fun after() = server.stop()
}
