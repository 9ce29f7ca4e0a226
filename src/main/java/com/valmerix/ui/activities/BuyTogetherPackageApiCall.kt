/*
 * Sends the buy-together package request for the activity's catId and logs it to Firebase
 * Analytics first. The parameters go into a CommonParams map, and the map's string form is
 * recorded as the event's params value. The same map is then given to BuyTogetherPackageRequest,
 * which is launched in the purchase view model's scope.
 */
package com.valmerix.ui.activities

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.valmerix.retrofit2.CommonParams
import com.valmerix.viewmodels.BuyTogetherPackageRequest
import com.valmerix.viewmodels.NewPurchaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Logs and sends the request for the buy-together package of the activity's category. */
class BuyTogetherPackageApiCall(val activity: MyPurchasesActivityK) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        // userCacheManager is nullable here, so the safe call passes null as the token when the
        // activity has none.
        builder.add(activity.userCacheManager?.getToken(), "token")
        builder.add(activity.catId, "catId")
        val commonParams = CommonParams(builder)
        val bundle = Bundle().apply {
            putString("apiName", "apiCallForBuyTogetherPackageNew")
            putString("params", commonParams.map.toString())
        }
        activity.firebaseAnalytics.logEvent("MyPurchaseActivityK", bundle)
        val vm: NewPurchaseViewModel = activity.viewModel.value
        vm.viewModelScope.launch(block = BuyTogetherPackageRequest(vm, commonParams.map))
    }
}
