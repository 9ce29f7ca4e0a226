/*
 * Sends the unblock request for the profile's user. It passes token, API key and userId as
 * RecieverId to UnblockUserRequest, which is launched in the common view model's scope without
 * waiting for the response.
 */
package com.valmerix.ui.activities

import androidx.lifecycle.viewModelScope
import com.valmerix.retrofit2.CommonParams
import com.valmerix.viewholderk.UnblockUserRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Sends the request that unblocks the user whose profile is shown. */
class UnblockUserApiCall(private val activity: NewCompProfileActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val builder = CommonParams.Builder()
        builder.add(activity.userCacheManager.getToken(), "token")
        builder.add("YOUR_API_KEY", "apiKey")
        // This is the same RecieverId key that the block request uses, so both calls name the
        // target user the same way.
        builder.add(activity.userId, "RecieverId")
        val params = CommonParams(builder)
        val vm = activity.commonViewModel()
        vm.viewModelScope.launch(block = UnblockUserRequest(vm, params.map))
    }
}
