package com.valmerix.viewholderk

import com.valmerix.retrofit2.RestClient
import com.valmerix.viewmodels.ApiRequest
import com.valmerix.viewmodels.CommonViewModel

/** Loads the courses of the category in [map]. */
class CategoryCoursesRequest(vm: CommonViewModel, private val map: HashMap<String, Any?>) : ApiRequest(vm.categoryCourses) {

    /**
     * Throws on failure; ApiRequest puts that into vm.categoryCourses as a failure.
     */
    override suspend fun send() = RestClient.getApi().getCategoryCourses(map)
}
