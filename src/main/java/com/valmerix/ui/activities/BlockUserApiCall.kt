/*
 * Builds the parameters for blocking the profile's user and hands them to the activity's common
 * view model. BlockUserRequest then runs in that view model's own scope. invoke only assembles the
 * map and launches the request; it does not wait for the response.
 */
package com.valmerix.ui.activities

import androidx.lifecycle.viewModelScope
import com.valmerix.retrofit2.CommonParams
import com.valmerix.viewholderk.BlockUserRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Sends the request that blocks the user whose profile is shown. */
class BlockUserApiCall(private val activity: NewCompProfileActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val builder = CommonParams.Builder()
        builder.add(activity.userCacheManager.getToken(), "token")
        builder.add("YOUR_API_KEY", "apiKey")
        // The profile's userId is sent under RecieverId, the key that names the user being
        // blocked.
        builder.add(activity.userId, "RecieverId")
        val commonParams = CommonParams(builder)
        val commonViewModel = activity.commonViewModel()
        commonViewModel.viewModelScope.launch(block = BlockUserRequest(commonViewModel, commonParams.map))
    }
}
