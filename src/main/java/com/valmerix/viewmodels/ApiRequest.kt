package com.valmerix.viewmodels

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope

/** Sends one request of a screen and puts the server's answer, or the failure, into [answer]. */
abstract class ApiRequest(private val answer: MutableLiveData<Result<JsonObject>>) : suspend (CoroutineScope) -> Unit {

    protected abstract suspend fun send(): JsonObject

    /**
     * The suspend function type lets an instance be passed straight to launch as its block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Any throw, HTTP errors included, becomes a failed Result. setValue needs the main
        // thread, which lifecycleScope gives.
        answer.value = runCatching { send() }
    }
}
