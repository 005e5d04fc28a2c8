package app.billing

import app.data.ConvertDialogView
import sync.internal.Emitter
import dalbezo.videoconverter.videotomp3converter.model.utility.billing.BillingDataSource

/** Maps each SKU state to whether it is purchased and acknowledged. */
class PurchasedStateFlow(
    val upstream: ConvertDialogView
) : ConvertDialogView {
    override suspend fun fetchData(collector: Emitter) {
        upstream.fetchData(PurchasedStateCollector(collector))
    }

    class PurchasedStateCollector(
        private val downstream: Emitter
    ) : Emitter {
        override suspend fun emit(value: Any?) {
            // Each upstream value yields one boolean. Every state except
            // purchased-and-acknowledged, null included, maps to false.
            downstream.emit(value==BillingDataSource.SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
            )
        }
    }
}
