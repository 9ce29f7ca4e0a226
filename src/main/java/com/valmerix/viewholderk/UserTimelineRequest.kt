package com.valmerix.viewholderk

import com.valmerix.retrofit2.RestClient
import com.valmerix.viewmodels.ApiRequest
import com.valmerix.viewmodels.CommonViewModel

/** Loads the timeline of the user in [map] up to its end date. */
class UserTimelineRequest(vm: CommonViewModel, private val map: HashMap<String, Any?>) : ApiRequest(vm.userTimeline) {

    /**
     * Throws on failure; ApiRequest puts that into vm.userTimeline as a failed Result.
     */
    override suspend fun send() = RestClient.getApi().getUserTimeline(map)
}
