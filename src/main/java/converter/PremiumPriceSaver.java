/*
 * Saves each premium price observed from LiveData in the private play_shared_preference file under
 * pre_premium_price, replacing the previous value; apply() writes asynchronously.
 */
package converter;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class PremiumPriceSaver implements Observer<String> {
    public final ConverterActivity activity;

    public PremiumPriceSaver(ConverterActivity converterActivity) {
        this.activity = converterActivity;
    }

    @Override
    public final void onChanged(String price) {
        Context context = this.activity;
        Intrinsics.checkNotNullParameter(context, "this$0");
        Intrinsics.stringPlus("", price);
        context.getSharedPreferences("play_shared_preference", 0).edit().putString("pre_premium_price", price).apply();
    }
}
