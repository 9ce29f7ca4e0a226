/*
 * Posts map to blockUser; ApiRequest puts the answer or the failure into the view model's
 * blockUser LiveData, which NewCompProfileActivity observes.
 */
package com.valmerix.viewholderk

import com.valmerix.retrofit2.RestClient
import com.valmerix.viewmodels.ApiRequest
import com.valmerix.viewmodels.CommonViewModel

/** Blocks the user named in [map]. */
class BlockUserRequest(vm: CommonViewModel, private val map: HashMap<String, Any?>) : ApiRequest(vm.blockUser) {

    override suspend fun send() = RestClient.getApi().blockUser(map)
}
