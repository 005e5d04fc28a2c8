package app.billing

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import dalbezo.videoconverter.videotomp3converter.model.utility.billing.BillingDataSource
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine body that opens Play's purchase screen; upgradeSkus are the held subscriptions a purchase replaces. */
class BillingFlowLauncher(
    val dataSource: BillingDataSource,
    val upgradeSkus: Array<String>,
    val paramsBuilder: BillingFlowParams.Builder,
    val activity: Activity,
    completion: Continuation<Unit>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        dataSource.launchBillingFlow(activity, paramsBuilder.build())
        return Unit
    }
}
