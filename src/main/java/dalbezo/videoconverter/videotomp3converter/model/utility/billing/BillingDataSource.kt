/*
 * Tracks each known product's purchase state and store details as state flows that the rest of the
 * app can observe. Constructing the object starts the client connection. Once setup succeeds,
 * details for in-app and subscription products are queried, and then existing purchases are read
 * on the scope. Purchases from that read, from a finished purchase screen or from a resume refresh
 * all pass through processPurchaseList. That method sets each product's state, then consumes or
 * acknowledges the completed purchases. A lost connection is retried on the main looper after a
 * growing delay, which resets after a successful setup.
 */
package dalbezo.videoconverter.videotomp3converter.model.utility.billing

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.db.DispatchRunnable
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The Play Billing connection: the state and details of each known product, kept current from the billing client.
 * Without a Play Store the client never connects, so every product stays unpurchased and has no details.
 */
class BillingDataSource(
    application: Application,
    @JvmField val scope: CoroutineScope,
    knownInappSKUs: Array<String>?,
    knownSubscriptionSKUs: Array<String>?,
    autoConsumeSKUs: Array<String>?
) : LifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * This is the order of a purchase's life: pending, then purchased but not acknowledged, then
     * acknowledged. Consuming a purchase sets its products back to unpurchased.
     */
    enum class SkuState {
        SKU_STATE_UNPURCHASED, SKU_STATE_PENDING, SKU_STATE_PURCHASED, SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
    }

    companion object {
        @JvmField
        @Volatile
        var instance: BillingDataSource? = null
        const val RECONNECT_TIMER_START_MILLISECONDS = 1000L
        const val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 15 * 60 * 1000L

        // The billing calls run from coroutines; app/billing's *Continuation classes are their frames.
        @JvmStatic
        suspend fun querySkuDetailsAsync(source: BillingDataSource) {
            // Each call returns at once when its list is empty, so an app with only in-app
            // products makes just one details query.
            source.querySkuDetails(BillingClient.SkuType.INAPP, source.inappSKUs)
            source.querySkuDetails(BillingClient.SkuType.SUBS, source.subscriptionSKUs)
        }

        /** Reads the purchases of one type (both when null), only those of the given products when skus is set. */
        @JvmStatic
        suspend fun getPurchases(source: BillingDataSource, skus: Array<String>?, skuType: String?) {
            // When skuType is null, both types are read, each in its own queryPurchasesAsync call,
            // and their callbacks may arrive in either order.
            for (type in if (skuType != null) listOf(skuType) else listOf(BillingClient.SkuType.INAPP, BillingClient.SkuType.SUBS)) {
                source.billingClient.queryPurchasesAsync(type) { result, purchases ->
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        // A purchase is kept if any of its products is in skus: with skus [a], a
                        // purchase of [a, b] is kept. A failed query leaves the states as they
                        // were.
                        source.processPurchaseList(purchases.filter { skus == null || it.skus.any { sku -> sku in skus } })
                    }
                }
            }
        }

        @JvmStatic
        suspend fun consumePurchase(source: BillingDataSource, purchase: Purchase?) {
            if (purchase != null) source.consumePurchase(purchase)
        }
    }

    /**
     * A null product array becomes an empty list, so the maps below hold no entries for that type.
     */
    val inappSKUs = knownInappSKUs?.toList() ?: emptyList()
    val subscriptionSKUs = knownSubscriptionSKUs?.toList() ?: emptyList()
    /**
     * Products in this set are consumed when bought, which makes them buyable again. All other
     * products are acknowledged instead.
     */
    private val autoConsumeSKUs = autoConsumeSKUs?.toSet() ?: emptySet()
    /**
     * There is one flow per known product, fixed at construction. processPurchaseList and
     * querySkuDetails skip any product that is not a key here.
     */
    @JvmField
    val skuStateMap: Map<String, MutableStateFlow<SkuState>> =
        (inappSKUs + subscriptionSKUs).associateWith { MutableStateFlow(SkuState.SKU_STATE_UNPURCHASED) }
    /**
     * Each value stays null until a details query for that product succeeds.
     */
    @JvmField
    val skuDetailsMap: Map<String, MutableStateFlow<SkuDetails?>> =
        (inappSKUs + subscriptionSKUs).associateWith { MutableStateFlow<SkuDetails?>(null) }
    @JvmField
    val billingClient: BillingClient =
        BillingClient.newBuilder(application).setListener(this).enablePendingPurchases().build()
    /**
     * Uses the main looper, so each reconnect attempt runs on the UI thread whichever thread
     * reported the disconnect.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS
    private var billingFlowInProcess = false

    init {
        // The outcome arrives in onBillingSetupFinished or onBillingServiceDisconnected.
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Any other setup result leaves the products unqueried and schedules no retry.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Resetting the delay means a later disconnect waits 1 s again.
            reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS
            scope.launch {
                querySkuDetailsAsync(this@BillingDataSource)
                getPurchases(this@BillingDataSource, null, null)
            }
        }
    }

    /** Connects again later, each wait twice the last up to 15 minutes. */
    override fun onBillingServiceDisconnected() {
        // Each try waits the current delay, and the delay then doubles: 1 s, 2 s, 4 s and so on up
        // to 512 s, then 900 s for every later try.
        handler.postDelayed(DispatchRunnable(this, 5), reconnectMilliseconds)
        reconnectMilliseconds = minOf(reconnectMilliseconds * 2, RECONNECT_TIMER_MAX_TIME_MILLISECONDS)
    }

    fun querySkuDetails(type: String, skus: List<String>) {
        if (skus.isEmpty()) return
        val params = SkuDetailsParams.newBuilder().setType(type).setSkusList(skus).build()
        billingClient.querySkuDetailsAsync(params) { result, detailsList ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // Details for a product missing from the map are dropped, and a null list changes
                // nothing.
                detailsList?.forEach { skuDetailsMap[it.sku]?.value = it }
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // A cancelled or failed purchase screen leaves the states untouched but still clears the
        // in-process flag below.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            processPurchaseList(purchases)
        }
        billingFlowInProcess = false
    }

    fun processPurchaseList(purchases: List<Purchase>) {
        for (purchase in purchases) {
            for (sku in purchase.skus) {
                // Products this source does not know are skipped.
                val state = skuStateMap[sku] ?: continue
                // Any purchase state other than pending or purchased counts as unpurchased.
                when (purchase.purchaseState) {
                    Purchase.PurchaseState.PENDING -> state.value = SkuState.SKU_STATE_PENDING
                    Purchase.PurchaseState.PURCHASED -> if (purchase.isAcknowledged) {
                        state.value = SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
                    } else {
                        state.value = SkuState.SKU_STATE_PURCHASED
                    }
                    else -> state.value = SkuState.SKU_STATE_UNPURCHASED
                }
            }
            // Only completed purchases are consumed or acknowledged. Pending ones wait for a later
            // update.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            // If any product of the purchase is auto-consumed, the whole purchase is consumed and
            // is never acknowledged.
            if (purchase.skus.any { it in autoConsumeSKUs }) {
                consumePurchase(purchase)
            } else if (!purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                billingClient.acknowledgePurchase(params) { result ->
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        // On success every product of the purchase moves to acknowledged. After a
                        // failure they stay purchased, and the next read of that purchase tries to
                        // acknowledge it again.
                        purchase.skus.forEach { skuStateMap[it]?.value = SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED }
                    }
                }
            }
        }
    }

    fun consumePurchase(purchase: Purchase) {
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient.consumeAsync(params) { result, _ ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // Consumed products read as unpurchased again. If consuming fails, their state
                // stays purchased.
                purchase.skus.forEach { skuStateMap[it]?.value = SkuState.SKU_STATE_UNPURCHASED }
            }
        }
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams) {
        val result = billingClient.launchBillingFlow(activity, params)
        // Only a purchase screen that actually opened counts as in process, and onPurchasesUpdated
        // clears the flag when it closes.
        billingFlowInProcess = result.responseCode == BillingClient.BillingResponseCode.OK
    }

    /** Back in the app, purchases made elsewhere are read again, unless a purchase of ours is under way. */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        // isReady keeps the refresh from running before the connection is up or while a reconnect
        // is pending.
        if (!billingFlowInProcess && billingClient.isReady) scope.launch { getPurchases(this@BillingDataSource, null, null) }
    }
}
