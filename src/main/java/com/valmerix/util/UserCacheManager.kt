package com.valmerix.util

import android.content.Context
import android.content.SharedPreferences

/** The signed-in user's data that login keeps in the app's preferences. */
class UserCacheManager private constructor(private val prefs: SharedPreferences) {

    /** The session token, or "" when no user is signed in. */
    fun getToken(): String = prefs.getString(KEY_TOKEN, "") ?: ""

    companion object {
        /**
         * Login must write the token under these names for getToken to find it.
         */
        const val PREFS_NAME = "user_cache"
        const val KEY_TOKEN = "token"

        /**
         * Uses the application context, so keeping a manager holds no activity alive.
         */
        @JvmStatic
        fun from(context: Context): UserCacheManager =
            UserCacheManager(context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE))
    }
}
