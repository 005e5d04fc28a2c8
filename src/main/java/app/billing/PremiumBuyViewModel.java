/*
 * Screen model that starts a purchase for a SKU. A nested factory hands the shared ExtensionSource
 * to each PremiumBuyViewModel it builds. buySku reaches through that source to its
 * BillingDataSource and reads the SKU's latest details from a state flow. When details exist, it
 * launches a BillingFlowLauncher coroutine on the data source's own scope, so the purchase flow is
 * not tied to this model's lifetime.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.SkuDetails;

import java.util.Arrays;

import dalbezo.videoconverter.videotomp3converter.model.utility.billing.BillingDataSource;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.BillingFlowParams;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.EmptyCoroutineContext;

public final class PremiumBuyViewModel extends ViewModel {
	/**
	 * Lets ViewModelProvider build PremiumBuyViewModel with a constructor argument. The provider
	 * cannot supply that argument itself.
	 */
	public static final class ViewModelFactory implements ViewModelProvider.Factory {
		public final ExtensionSource repository;

		public ViewModelFactory(ExtensionSource trivialDriveRepository) {
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trivialDriveRepository, "trivialDriveRepository");
			this.repository = trivialDriveRepository;
		}

		@Override
		public <T extends ViewModel> T create(Class<T> modelClass) {
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
			// Accepts PremiumBuyViewModel or any supertype request it satisfies. Every other class
			// ends in the exception below.
			if (modelClass.isAssignableFrom(PremiumBuyViewModel.class)) return (T) new PremiumBuyViewModel(this.repository);
			throw new IllegalArgumentException("Unknown ViewModel class");
		}
	}

	static {
		kotlin.jvm.internal.Intrinsics.stringPlus("PremiumBuy:", PremiumBuyViewModel.class.getSimpleName());
	}

	public final ExtensionSource repository;

	public PremiumBuyViewModel(ExtensionSource repository) {
		super();
		// A null repository throws at once instead of failing later inside buySku.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "tdr");
		this.repository = repository;
	}

	/**
	 * Needs the SKU's details to be loaded already in skuDetailsMap; an unknown SKU or an empty
	 * flow value starts no purchase.
	 */
	public final void buySku(Activity activity, String sku) {
		ExtensionSource repository = this.repository;
		BillingDataSource dataSource = repository.billingDataSource;
		String[] upgradeSkus = new String[0];
		// The map may lack the SKU entirely, and a present flow may still hold null until details
		// arrive. Both cases lead to details being null.
		MutableStateFlow<SkuDetails> detailsFlow = dataSource.skuDetailsMap.get(sku);
		SkuDetails details;
		if (detailsFlow == null) {
			details = null;
		} else {
			details = detailsFlow.getValue();
		}
		if (details != null) {
			BillingFlowParams.Builder paramsBuilder = BillingFlowParams.newBuilder();
			paramsBuilder.setSkuDetails(details);
			// Copying a zero-length array yields another empty array, so the launcher is passed no
			// upgrade SKUs.
			String[] upgradeSkusCopy = Arrays.copyOf(upgradeSkus, 0);
			// start the billing flow on the data source's coroutine scope
			BuildersKt.launch(dataSource.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BillingFlowLauncher(dataSource, upgradeSkusCopy, paramsBuilder, activity, null));
		} else {
			// This branch launches nothing, so the caller sees no purchase flow for a missing SKU.
			kotlin.jvm.internal.Intrinsics.stringPlus("SkuDetails not found for: ", sku);
		}
	}
}
