package converter;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import z0.Callback;

public final class PremiumPriceSaver implements Callback {
    public final ConverterActivity activity;

    public PremiumPriceSaver(ConverterActivity converterActivity) {
        this.activity = converterActivity;
    }

    @Override
    public final void accept(Object obj) {
        Context context = this.activity;
        String price = (String) obj;
        Intrinsics.checkNotNullParameter(context, "this$0");
        Intrinsics.stringPlus("", price);
        context.getSharedPreferences("play_shared_preference", 0).edit().putString("pre_premium_price", price).apply();
    }
}
