/*
 * Dialog fragment offering the premium purchase. It inflates the purchase layout and shows or
 * hides the watch-ad button based on the adbutton argument. It fills in the price from shared
 * preferences and routes both buttons to the public PremiumDialogListener. onViewCreated then
 * clears the window background behind the layout.
 */
package app.convert.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.databinding.PurchaseBaseBinding;

import kotlin.jvm.internal.Intrinsics;
import dalbezo.videoconverter.videotomp3converter.R;

public final class PremiumDialog extends DialogFragment {
    public static final int CODE_DEFAULT = 0;
    public PurchaseBaseBinding binding;
    /**
     * Set by the caller; both button listeners read it at click time and skip the call while it is
     * null.
     */
    public PremiumDialogListener listener;
    public View view;

    public interface PremiumDialogListener {
        void onBuy();

        void onClose();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PurchaseBaseBinding purchaseBaseBinding;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = (PurchaseBaseBinding) DataBindingUtil.inflate(layoutInflater, R.layout.premium_dialog, viewGroup, false);
        Intrinsics.checkNotNull(this.binding);
        this.view = this.binding.h;
        Bundle arguments = getArguments();
        // Arguments are required: showing the dialog without a bundle throws here. A bundle
        // without adbutton hides the button, because getBoolean returns false for a missing key.
        Intrinsics.checkNotNull(arguments);
        if (arguments.getBoolean("adbutton")) {
            purchaseBaseBinding = this.binding;
            Intrinsics.checkNotNull(purchaseBaseBinding);
            purchaseBaseBinding.watchAdButton.setVisibility(0);
        } else {
            purchaseBaseBinding = this.binding;
            Intrinsics.checkNotNull(purchaseBaseBinding);
            purchaseBaseBinding.watchAdButton.setVisibility(8);
        }
        Intrinsics.checkNotNull(this.binding);
        TextView textView = this.binding.priceText;
        Context context = requireActivity();
        Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
        // Mode 0 is Context.MODE_PRIVATE; when no price has been stored yet, the literal fallback
        // string is shown instead.
        textView.setText(context.getSharedPreferences("play_shared_preference", 0).getString("pre_premium_price", "5.2"));
        Intrinsics.checkNotNull(this.binding);
        this.binding.goButton.setOnClickListener(new PremiumBuyListener(this));
        Intrinsics.checkNotNull(this.binding);
        this.binding.watchAdButton.setOnClickListener(new PremiumCloseListener(this));
        return this.view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        // Colour 0 is fully transparent, replacing the default dialog window background.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }
}
