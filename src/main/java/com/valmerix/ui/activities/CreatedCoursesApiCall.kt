/*
 * Requests the courses created by the profile's user. It passes userId, token and API key to
 * CreatedCoursesRequest, which is launched in the common view model's scope without waiting for
 * the response.
 */
package com.valmerix.ui.activities

import androidx.lifecycle.viewModelScope
import com.valmerix.retrofit2.CommonParams
import com.valmerix.util.UserCacheManager
import com.valmerix.viewholderk.CreatedCoursesRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Loads the courses created by the user whose profile is shown. */
class CreatedCoursesApiCall(private val activity: NewCompProfileActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val builder = CommonParams.Builder()
        builder.add(activity.userId, "UserId")
        // Unlike the other profile calls, the token here comes from
        // UserCacheManager.from(activity), not from the activity's userCacheManager field.
        builder.add(UserCacheManager.from(activity).getToken(), "token")
        builder.add("YOUR_API_KEY", "apiKey")
        val params = CommonParams(builder)
        val commonViewModel = activity.commonViewModel()
        commonViewModel.viewModelScope.launch(block = CreatedCoursesRequest(commonViewModel, params.map))
    }
}
