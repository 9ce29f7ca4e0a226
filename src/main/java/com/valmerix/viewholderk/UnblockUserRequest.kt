/*
 * Posts map to unblockUser; ApiRequest puts the answer or the failure into the view model's
 * unblockUser LiveData, which NewCompProfileActivity observes.
 */
package com.valmerix.viewholderk

import com.valmerix.retrofit2.RestClient
import com.valmerix.viewmodels.ApiRequest
import com.valmerix.viewmodels.CommonViewModel

/** Unblocks the user named in [map]. */
class UnblockUserRequest(vm: CommonViewModel, private val map: HashMap<String, Any?>) : ApiRequest(vm.unblockUser) {

    override suspend fun send() = RestClient.getApi().unblockUser(map)
}
