/*
 * Reads couponCode from the answer body. A null body, a missing field or an empty code ends in the
 * generic error toast, as does any transport failure, and then nothing is saved or clicked.
 */
package com.valmerix.ui.activities

import android.view.View
import android.widget.Toast
import com.google.gson.JsonObject
import com.valmerix.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Saves the fetched coupon code and repeats the invite, which then shares the link. */
class CouponCodeCallback(private val activity: NewCompProfileActivity) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        val code = response.body()?.get("couponCode")?.asString
        if (code.isNullOrEmpty()) {
            Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
            return
        }
        // apply() writes to disk later but updates the in-memory preferences at once, so the click
        // on the next line already sees the code.
        activity.defaultSharedPref.edit().putString("user_coupon_code", code).apply()
        activity.findViewById<View>(R.id.invite)!!.performClick()
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
    }
}
