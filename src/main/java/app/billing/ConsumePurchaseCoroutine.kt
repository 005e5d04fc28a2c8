/*
 * Wraps one consumePurchase call on a fixed data source and purchase, run by invoking the object
 * as a function.
 */
package app.billing

import com.android.billingclient.api.Purchase
import dalbezo.videoconverter.videotomp3converter.model.utility.billing.BillingDataSource

/** A coroutine wrapper for consuming a purchase. */
class ConsumePurchaseCoroutine(
    val source: BillingDataSource,
    val purchase: Purchase
) {
    suspend operator fun invoke() {
        source.consumePurchase(purchase)
    }
}
