/*
 * Abstract base binding that passes its first three arguments to ViewDataBinding and keeps two
 * buttons and one text view as public final fields. PurchaseBinding calls it with views looked up
 * by slot.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PurchaseBaseBinding extends ViewDataBinding {
    public final com.google.android.material.button.MaterialButton goButton;
    public final android.widget.TextView priceText;
    public final com.google.android.material.button.MaterialButton watchAdButton;

    public PurchaseBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView imageView
        , com.google.android.material.button.MaterialButton goButton
        , android.widget.TextView priceText
        , com.google.android.material.button.MaterialButton watchAdButton) {
        super(bindingComponent, root, localFieldCount);
        this.goButton = goButton;
        this.priceText = priceText;
        this.watchAdButton = watchAdButton;
    }
}
