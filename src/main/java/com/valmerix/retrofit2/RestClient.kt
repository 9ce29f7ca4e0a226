package com.valmerix.retrofit2

import android.os.Handler
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The one API client of the app; its callbacks run on the main thread. */
object RestClient {
    /** The API server's address: the stand-in server on this machine. */
    const val BASE_URL = "http://localhost:18089/"

    /**
     * Built on first use. The callbackExecutor posts every Call callback to the main thread, so
     * callbacks may touch views.
     */
    private val service: ApiService by lazy {
        val mainThread = Handler(Looper.getMainLooper())
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { mainThread.post(it) }
            .build()
            .create(ApiService::class.java)
    }

    @JvmStatic
    fun getApi(): ApiService = service

    /**
     * All three getters return the same service.
     */
    @JvmStatic
    fun getUploadApi(): ApiService = service

    @JvmStatic
    fun getApiService(): ApiService = service
}
