/*
 * Abstract base binding that forwards the binding component, root and local field count to
 * ViewDataBinding. Of its eight view arguments, it keeps three TextViews as public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemBaseBinding extends ViewDataBinding {
    public final android.widget.TextView detailText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;

    /**
     * Arguments are positional. titleText, subtitleText and detailText sit among other parameters
     * of the same TextView type, so a swapped order still compiles and binds the wrong view.
     */
    public ListItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.card.MaterialCardView itemCard
        , android.widget.ImageView iconImage
        , android.widget.LinearLayout contentLayout
        , android.widget.TextView captionText
        , android.widget.TextView titleText
        , android.widget.TextView footerText
        , android.widget.TextView subtitleText
        , android.widget.TextView detailText) {
        super(bindingComponent, root, localFieldCount);
        this.detailText = detailText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
