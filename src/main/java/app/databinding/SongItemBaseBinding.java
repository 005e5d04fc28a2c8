/*
 * Abstract base binding that hands its first three arguments to ViewDataBinding. It stores four
 * buttons, a card, an image, a text view and a layout in public final fields. SongItemBinding
 * supplies the views by slot.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SongItemBaseBinding extends ViewDataBinding {
    public final com.google.android.material.button.MaterialButton btnCancel;
    public final com.google.android.material.button.MaterialButton btnDelete;
    public final com.google.android.material.button.MaterialButton btnEdit;
    public final com.google.android.material.button.MaterialButton btnOk;
    public final androidx.cardview.widget.CardView cardImage;
    public final androidx.appcompat.widget.AppCompatImageView coverImage;
    public final android.widget.TextView nameText;
    public final android.widget.RelativeLayout homeView;

    /**
     * Parameters are positional, and several share a type, such as four MaterialButtons and three
     * TextViews. The caller's order alone decides which view ends up in which field, with no
     * compile-time check.
     */
    public SongItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.button.MaterialButton btnCancel
        , com.google.android.material.button.MaterialButton btnDelete
        , com.google.android.material.button.MaterialButton btnEdit
        , com.google.android.material.button.MaterialButton btnOk
        , androidx.cardview.widget.CardView cardImage
        , androidx.appcompat.widget.AppCompatImageView coverImage
        , android.widget.TextView fileTitleText
        , android.widget.TextView nameText
        , android.widget.TextView titleText
        , android.widget.RelativeLayout homeView) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.btnOk = btnOk;
        this.cardImage = cardImage;
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.homeView = homeView;
    }
}
