package app.billing

import com.android.billingclient.api.SkuDetails
import app.data.ConvertDialogView
import sync.internal.Emitter

/** Emits the title of every SKU detail that has one. */
class SkuTitleFlow(
    val upstream: ConvertDialogView
) : ConvertDialogView {
    override suspend fun fetchData(collector: Emitter) {
        upstream.fetchData(SkuTitleCollector(collector))
    }

    class SkuTitleCollector(
        private val downstream: Emitter
    ) : Emitter {
        override suspend fun emit(value: Any?) {
            // Only a null detail or null b is dropped. A missing key still emits optString's
            // default.
            val title = (value as SkuDetails?)?.b?.optString("title")
            if (title != null) {
                downstream.emit(title)
            }
        }
    }
}
