/*
 * Declares the Retrofit endpoints, each a POST relative to RestClient's base URL. Methods
 * returning Call hand their answer to a Retrofit Callback, as CouponCodeCallback and
 * CourseDetailsCallback do. Suspend methods return the parsed JsonObject and throw on a transport
 * error or a non-2xx status, which ApiRequest's runCatching turns into a failed Result.
 */
package com.valmerix.retrofit2

import com.google.gson.JsonObject
import com.valmerix.datamodels.CourseDetailsObject
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** The app's API endpoints. Each takes its params as the JSON body. */
@JvmSuppressWildcards
interface ApiService {
    @POST("getUserSpecificCouponCode")
    fun getUserSpecificCouponCode(@Body params: HashMap<String, Any?>): Call<JsonObject>

    /**
     * Sent as multipart parts rather than a JSON body; Retrofit leaves out a part passed as null,
     * so the file and token parts may be absent from the request.
     */
    @Multipart
    @POST("uploadProfileImage")
    fun uploadProfileImage(
        @Part file: MultipartBody.Part?,
        @Part apiKey: MultipartBody.Part,
        @Part token: MultipartBody.Part?
    ): Call<JsonObject>

    @POST("getAllCourseDetails")
    fun getAllCourseDetails(@Body params: HashMap<String, Any?>): Call<CourseDetailsObject>

    /**
     * Logged-out counterpart of getAllCourseDetails, parsed into the same CourseDetailsObject.
     */
    @POST("getCourseDetailsLogout")
    fun getCourseDetailsLogout(@Body params: HashMap<String, Any?>): Call<CourseDetailsObject>

    @POST("blockUser")
    suspend fun blockUser(@Body params: HashMap<String, Any?>): JsonObject

    @POST("unblockUser")
    suspend fun unblockUser(@Body params: HashMap<String, Any?>): JsonObject

    @POST("getCategoryCourses")
    suspend fun getCategoryCourses(@Body params: HashMap<String, Any?>): JsonObject

    @POST("getCreatedCourses")
    suspend fun getCreatedCourses(@Body params: HashMap<String, Any?>): JsonObject

    @POST("getOtherProfileTopResult")
    suspend fun getOtherProfileTopResult(@Body params: HashMap<String, Any?>): JsonObject

    @POST("getUserTimeline")
    suspend fun getUserTimeline(@Body params: HashMap<String, Any?>): JsonObject

    @POST("getBuyTogetherPackage")
    suspend fun getBuyTogetherPackage(@Body params: HashMap<String, Any?>): JsonObject
}
