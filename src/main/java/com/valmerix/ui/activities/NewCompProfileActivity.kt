/*
 * In onCreate it wires compare and invite to ProfileActionClickListener with actions 0 and 1,
 * launches the block and unblock calls on click, and lets one observer turn either answer into a
 * toast. It then starts four loads at once in lifecycleScope, each handed this activity; endDate
 * is set before UserTimelineApiCall is launched. commonViewModel() exposes the private ViewModel
 * outside the class.
 */
package com.valmerix.ui.activities

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.valmerix.R
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.CommonViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Another user's profile: loads their top results, created courses, timeline and the courses of
 * the category passed in "category_id", and lets the viewer compare, invite, block or unblock.
 */
class NewCompProfileActivity : ComponentActivity() {
    lateinit var userCacheManager: UserCacheManager
    lateinit var defaultSharedPref: SharedPreferences
    /** The shown user, from the "user_id" extra. */
    var userId: String? = null
    /** The newest timeline entry to load. */
    var endDate: String? = null

    private val viewModel: CommonViewModel by viewModels()

    fun commonViewModel(): CommonViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_comp_profile)
        userCacheManager = UserCacheManager.from(this)
        defaultSharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        userId = intent.getStringExtra("user_id")

        findViewById<View>(R.id.compare)!!.setOnClickListener(ProfileActionClickListener(this, 0))
        findViewById<View>(R.id.invite)!!.setOnClickListener(ProfileActionClickListener(this, 1))
        findViewById<View>(R.id.block)!!.setOnClickListener { lifecycleScope.launch(block = BlockUserApiCall(this)) }
        findViewById<View>(R.id.unblock)!!.setOnClickListener { lifecycleScope.launch(block = UnblockUserApiCall(this)) }
        // For an answer {"message":"User blocked"} the toast reads "User blocked"; a failed Result
        // or an answer without a message key falls back to something_went_wrong.
        val showMessage = Observer<Result<JsonObject>> { answer ->
            val message = answer.getOrNull()?.get("message")?.asString ?: getString(R.string.something_went_wrong)
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
        // With the activity as owner, toasts appear only while it is started; after a rotation the
        // surviving ViewModel redelivers the last answer, so its toast can show again.
        viewModel.blockUser.observe(this, showMessage)
        viewModel.unblockUser.observe(this, showMessage)

        lifecycleScope.launch(block = OtherProfileTopResultApiCall(this))
        lifecycleScope.launch(block = CreatedCoursesApiCall(this))
        // The current local time in the "yyyy-MM-dd HH:mm:ss" form; Locale.US keeps the digits
        // ASCII whatever the device language.
        endDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        lifecycleScope.launch(block = UserTimelineApiCall(this))
        // A missing "category_id" extra gives 0.
        lifecycleScope.launch(block = CategoryCoursesApiCall(this, intent.getIntExtra("category_id", 0)))
    }
}
