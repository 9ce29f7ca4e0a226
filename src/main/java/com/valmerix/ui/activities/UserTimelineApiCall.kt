/*
 * Builds apiKey, token, userid and EndDate parameters from the activity's current state. It
 * launches UserTimelineRequest with them in the common view model's scope and does not wait for
 * the result.
 */
package com.valmerix.ui.activities

import androidx.lifecycle.viewModelScope
import com.valmerix.retrofit2.CommonParams
import com.valmerix.viewholderk.UserTimelineRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Loads the timeline of the user whose profile is shown, up to the activity's end date. */
class UserTimelineApiCall(private val activity: NewCompProfileActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(activity.userCacheManager.getToken(), "token")
        builder.add(activity.userId, "userid")
        // endDate is read when invoke runs, so the activity must set it before this call is made.
        builder.add(activity.endDate, "EndDate")
        val postParams = CommonParams(builder)
        val vm = activity.commonViewModel()
        vm.viewModelScope.launch(block = UserTimelineRequest(vm, postParams.map))
    }
}
