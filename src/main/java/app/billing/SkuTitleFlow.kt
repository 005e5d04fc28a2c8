package app.billing

import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits the title of every SKU detail that has one. */
class SkuTitleFlow(
    val upstream: Flow<SkuDetails?>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(SkuTitleCollector(collector))
    }

    class SkuTitleCollector(
        private val downstream: FlowCollector<String>
    ) : FlowCollector<SkuDetails?> {
        override suspend fun emit(value: SkuDetails?) {
            // Only a null detail is dropped. A detail without the field still emits its empty
            // default.
            val title = value?.title
            if (title != null) {
                downstream.emit(title)
            }
        }
    }
}
