package app.billing

import com.android.billingclient.api.SkuDetails
import app.data.ConvertDialogView
import sync.internal.Emitter

/** Emits the price of every SKU detail that has one. */
class SkuPriceFlow(
    val upstream: ConvertDialogView
) : ConvertDialogView {
    override suspend fun fetchData(collector: Emitter) {
        upstream.fetchData(SkuPriceCollector(collector))
    }

    class SkuPriceCollector(private val downstream: Emitter)
        : Emitter {
        override suspend fun emit(value: Any?) {
            // Only a null detail or null b is dropped. A missing key still emits optString's
            // default.
            val price = (value as SkuDetails?)?.b?.optString("price")
            if (price != null) {
                downstream.emit(price)
            }
        }
    }
}
