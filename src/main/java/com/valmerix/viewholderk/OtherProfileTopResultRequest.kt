package com.valmerix.viewholderk

import com.valmerix.retrofit2.RestClient
import com.valmerix.viewmodels.ApiRequest
import com.valmerix.viewmodels.CommonViewModel

/** Loads the top results of the user in [map]. */
class OtherProfileTopResultRequest(vm: CommonViewModel, private val map: HashMap<String, Any?>) : ApiRequest(vm.otherProfileTopResult) {

    /**
     * Throws on failure; ApiRequest puts that into vm.otherProfileTopResult as a failed Result.
     */
    override suspend fun send() = RestClient.getApi().getOtherProfileTopResult(map)
}
