/*
 * Sets userCacheManager, catId and firebaseAnalytics before launching BuyTogetherPackageApiCall,
 * which is given this activity; the coroutine runs in lifecycleScope and is cancelled when the
 * activity is destroyed.
 */
package com.valmerix.ui.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.NewPurchaseViewModel
import kotlinx.coroutines.launch

/** The user's purchases: requests the buy-together package of the category passed in "catId". */
class MyPurchasesActivityK : ComponentActivity() {
    var userCacheManager: UserCacheManager? = null
    var catId: String? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Holds the Lazy itself, so callers read viewModel.value; the NewPurchaseViewModel is created
     * on first read and outlives configuration changes.
     */
    val viewModel: Lazy<NewPurchaseViewModel> = viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userCacheManager = UserCacheManager.from(this)
        catId = intent.getStringExtra("catId")
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        lifecycleScope.launch(block = BuyTogetherPackageApiCall(this))
    }
}
