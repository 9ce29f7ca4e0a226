/*
 * Handles the profile screen's two actions, chosen by actionType: 0 only logs a comparison click,
 * and any other value logs an invite click and then tries to share a referral link. The referral
 * code is read from default shared preferences under user_coupon_code. When the code is missing,
 * this tap fetches it from the server and CouponCodeCallback handles the reply, so the first tap
 * does not open the share sheet.
 */
package com.valmerix.ui.activities

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.valmerix.R
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * actionType is fixed when the listener is built, so one instance always performs the same action.
 */
class ProfileActionClickListener(private val activity: NewCompProfileActivity,
                                 private val actionType: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                FirebaseAnalytics.getInstance(activity).logEvent("OtherProfile_Comparison_click", null)
            }
            else -> {
                FirebaseAnalytics.getInstance(activity).logEvent("Otherprofile_invite_friend_click", null)
                // An absent key falls back to "", so a missing code and an empty stored code are
                // treated the same way.
                if (TextUtils.isEmpty(activity.defaultSharedPref.getString("user_coupon_code", ""))) {
                    // No coupon cached yet: fetch it first
                    val builder = CommonParams.Builder()
                    builder.add(activity.userCacheManager.getToken(), "token")
                    builder.add("YOUR_API_KEY", "apiKey")
                    val commonParams = CommonParams(builder)
                    RestClient.getApi().getUserSpecificCouponCode(commonParams.map)
                        .enqueue(CouponCodeCallback(activity))
                } else if (!TextUtils.isEmpty(activity.defaultSharedPref.getString("user_coupon_code", ""))) {
                    val intent = Intent("android.intent.action.SEND")
                    intent.type = "text/plain"
                    // The stored coupon code is appended as the referrer parameter of the store
                    // link in the shared message.
                    val text =
                        "Hey, I am using the StudyNest app for learning videos, tests & discussions. I am sure you would love it too! It will be fun together, just try it out: https://play.google.com/store/apps/details?id=com.example.studynest&referrer=${
                            activity.defaultSharedPref.getString("user_coupon_code", "")
                        }"
                    intent.putExtra("android.intent.extra.TEXT", text)
                    // createChooser lets the user pick which app receives the text/plain message.
                    activity.startActivity(Intent.createChooser(intent, "Share using"))
                } else {
                    Toast.makeText(
                        activity, R.string.something_went_wrong, Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
