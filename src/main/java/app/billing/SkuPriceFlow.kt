package app.billing

import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits the price of every SKU detail that has one. */
class SkuPriceFlow(
    val upstream: Flow<SkuDetails?>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(SkuPriceCollector(collector))
    }

    class SkuPriceCollector(private val downstream: FlowCollector<String>)
    : FlowCollector<SkuDetails?> {
        override suspend fun emit(value: SkuDetails?) {
            // Only a null detail is dropped. A detail without the field still emits its empty
            // default.
            val price = value?.price
            if (price != null) {
                downstream.emit(price)
            }
        }
    }
}
