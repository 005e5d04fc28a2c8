package app.billing;

import android.app.Activity;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;

import dalbezo.videoconverter.videotomp3converter.model.utility.billing.BillingDataSource;

import z0.v_2;
import z0.x_2;

public final class PremiumBuyViewModel extends v_2 {
	public static final class ViewModelFactory implements x_2 {
		public final ExtensionSource repository;

		public ViewModelFactory(ExtensionSource trivialDriveRepository) {
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trivialDriveRepository, "trivialDriveRepository");
			this.repository = trivialDriveRepository;
		}

		@Override
		public <T extends v_2> T c(Class<T> modelClass) {
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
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
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "tdr");
		this.repository = repository;
	}

	public final void buySku(Activity activity, String sku) {
		ExtensionSource repository = this.repository;
		BillingDataSource dataSource = repository.billingDataSource;
		String[] upgradeSkus = new String[0];
		cb.h_2<SkuDetails> detailsFlow = dataSource.skuDetailsMap.get(sku);
		SkuDetails details;
		if (detailsFlow == null) {
			details = null;
		} else {
			details = detailsFlow.getValue();
		}
		if (details != null) {
			s3.e_2.a_2 paramsBuilder = new s3.e_2.a_2();
			ArrayList<SkuDetails> list = new ArrayList<>();
			list.add(details);
			paramsBuilder.c = list;
			String[] upgradeSkusCopy = Arrays.copyOf(upgradeSkus, 0);
			// start the billing flow on the data source's coroutine scope
			b2.b_2.F(dataSource.scope, null, 0, new BillingFlowLauncher(dataSource, upgradeSkusCopy, paramsBuilder, activity, null), 3, null);
		} else {
			kotlin.jvm.internal.Intrinsics.stringPlus("SkuDetails not found for: ", sku);
		}
	}
}
