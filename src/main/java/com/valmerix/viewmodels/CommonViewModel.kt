/*
 * Holds one LiveData per profile request, each set to a Result by the matching ApiRequest
 * subclass; as ViewModel state, the last values outlive configuration changes and reach new
 * observers again.
 */
package com.valmerix.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject

/** The answers of the profile screen's requests. */
class CommonViewModel : ViewModel() {
    val blockUser = MutableLiveData<Result<JsonObject>>()
    val unblockUser = MutableLiveData<Result<JsonObject>>()
    val categoryCourses = MutableLiveData<Result<JsonObject>>()
    val createdCourses = MutableLiveData<Result<JsonObject>>()
    val otherProfileTopResult = MutableLiveData<Result<JsonObject>>()
    val userTimeline = MutableLiveData<Result<JsonObject>>()
}
