/*
 * Turns a flow of SKU states into a flow of booleans: collecting it collects the upstream through
 * a collector that emits true only for the purchased-and-acknowledged state.
 */
package app.billing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import dalbezo.videoconverter.videotomp3converter.model.utility.billing.BillingDataSource

/** Maps each SKU state to whether it is purchased and acknowledged. */
class PurchasedStateFlow(
    val upstream: Flow<BillingDataSource.SkuState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PurchasedStateCollector(collector))
    }

    class PurchasedStateCollector(
        private val downstream: FlowCollector<Boolean>
    ) : FlowCollector<BillingDataSource.SkuState> {
        override suspend fun emit(value: BillingDataSource.SkuState) {
            // Each upstream state emits exactly one boolean, so any other state emits false
            // instead of being skipped.
            downstream.emit(value==BillingDataSource.SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
            )
        }
    }
}
