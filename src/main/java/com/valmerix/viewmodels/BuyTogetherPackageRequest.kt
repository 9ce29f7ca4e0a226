package com.valmerix.viewmodels

import com.valmerix.retrofit2.RestClient

/** Fetches the buy-together package of the category in [map]. */
class BuyTogetherPackageRequest(vm: NewPurchaseViewModel, private val map: HashMap<String, Any?>) :
    ApiRequest(vm.buyTogetherPackage) {

    /**
     * Its answer or failure lands in vm.buyTogetherPackage.
     */
    override suspend fun send() = RestClient.getApi().getBuyTogetherPackage(map)
}
