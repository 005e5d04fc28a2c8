package app.billing

import dalbezo.videoconverter.videotomp3converter.model.utility.billing.BillingDataSource
import kotlinx.coroutines.CoroutineScope

/** The app's products and the billing source they are bought through. */
class ExtensionSource(@JvmField val billingDataSource: BillingDataSource, @JvmField val defaultScope: CoroutineScope) {
    companion object {
        @JvmField
        val productIds = arrayOf("dalbezo.videoconverter.videotomp3converter.king")
    }
}
