/*
 * Turns a flow of nullable SKU details into a flow of their original JSON strings, collecting the
 * upstream through a collector that forwards each JSON that is present.
 */
package app.billing

import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits the original JSON of every SKU detail that has one. */
class SkuOriginalJsonFlow(
    val upstream: Flow<SkuDetails?>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(SkuOriginalJsonCollector(collector))
    }

    class SkuOriginalJsonCollector(
        private val downstream: FlowCollector<String>
    ) : FlowCollector<SkuDetails?> {
        override suspend fun emit(value: SkuDetails?) {
            // A null detail or a null JSON emits nothing, so the output can have fewer items than
            // the upstream.
            val json = value?.originalJson
            if (json != null) {
                downstream.emit(json)
            }
        }
    }
}
