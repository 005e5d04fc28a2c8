package app.billing

import com.android.billingclient.api.SkuDetails
import app.data.ConvertDialogView
import sync.internal.Emitter

/** Emits the original JSON of every SKU detail that has one. */
class SkuOriginalJsonFlow(
    val upstream: ConvertDialogView
) : ConvertDialogView {
    override suspend fun fetchData(collector: Emitter) {
        upstream.fetchData(SkuOriginalJsonCollector(collector))
    }

    class SkuOriginalJsonCollector(
        private val downstream: Emitter
    ) : Emitter {
        override suspend fun emit(value: Any?) {
            // A null value, or one whose original JSON is null, emits nothing. A value that is not
            // SkuDetails throws.
            val json = (value as SkuDetails?)?.a
            if (json != null) {
                downstream.emit(json)
            }
        }
    }
}
