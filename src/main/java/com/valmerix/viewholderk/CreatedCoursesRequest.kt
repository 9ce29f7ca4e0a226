package com.valmerix.viewholderk

import com.valmerix.retrofit2.RestClient
import com.valmerix.viewmodels.ApiRequest
import com.valmerix.viewmodels.CommonViewModel

/** Loads the courses created by the user in [map]. */
class CreatedCoursesRequest(vm: CommonViewModel, private val map: HashMap<String, Any?>) : ApiRequest(vm.createdCourses) {

    /**
     * Throws on failure; ApiRequest puts that into vm.createdCourses as a failure.
     */
    override suspend fun send() = RestClient.getApi().getCreatedCourses(map)
}
