package com.valmerix.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject

/** The answers of the purchases screen's requests. */
class NewPurchaseViewModel : ViewModel() {
    /**
     * Holds the last answer, kept across rotation with the view model.
     */
    val buyTogetherPackage = MutableLiveData<Result<JsonObject>>()
}
