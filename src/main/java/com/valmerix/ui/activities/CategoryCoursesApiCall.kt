/*
 * Fetches the courses of one category, whose id the caller supplies. It uses the profile
 * activity's token and its common view model. The map is handed to CategoryCoursesRequest, which
 * runs in the view model's scope, so results reach the screen only through that view model.
 */
package com.valmerix.ui.activities

import androidx.lifecycle.viewModelScope
import com.valmerix.retrofit2.CommonParams
import com.valmerix.viewholderk.CategoryCoursesRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Loads the courses of the given category. */
class CategoryCoursesApiCall(
    private val activity: NewCompProfileActivity,
    private val categoryId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val builder = CommonParams.Builder()
        builder.add(activity.userCacheManager.getToken(), "token")
        builder.add("YOUR_API_KEY", "apiKey")
        // A single Int is sent under the plural key CategoryIds.
        builder.add(categoryId, "CategoryIds")
        val commonParams = CommonParams(builder)
        val commonViewModel = activity.commonViewModel()
        commonViewModel.viewModelScope.launch(block = CategoryCoursesRequest(commonViewModel, commonParams.map))
    }
}
