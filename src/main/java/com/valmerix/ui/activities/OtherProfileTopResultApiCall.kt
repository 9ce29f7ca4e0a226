/*
 * Asks for another user's top results. That user's id is read from the activity's launching intent
 * rather than from activity.userId. The map is passed to OtherProfileTopResultRequest, launched in
 * the common view model's scope.
 */
package com.valmerix.ui.activities

import androidx.lifecycle.viewModelScope
import com.valmerix.retrofit2.CommonParams
import com.valmerix.viewholderk.OtherProfileTopResultRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Loads the top results of the user passed in the launching intent. */
class OtherProfileTopResultApiCall(private val activity: NewCompProfileActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val builder = CommonParams.Builder()
        val intent = activity.intent
        // If the intent or its user_id extra is absent, null is passed as the UserId value.
        builder.add(intent?.getStringExtra("user_id"), "UserId")
        builder.add(activity.userCacheManager.getToken(), "token")
        builder.add("YOUR_API_KEY", "apiKey")
        val commonParams = CommonParams(builder)
        val commonViewModel = activity.commonViewModel()
        commonViewModel.viewModelScope.launch(block = OtherProfileTopResultRequest(commonViewModel, commonParams.map))
    }
}
