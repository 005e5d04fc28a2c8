/*
 * Abstract base for folder row bindings that keeps the image view and both text views as final
 * fields; the card view is taken as an argument but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class FolderItemLayoutBinding extends ViewDataBinding {
    public final AppCompatImageView imgFirstImage;
    public final TextView txtFolderName;
    public final TextView txtVideoCount;

    public FolderItemLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , CardView cardImg
            , AppCompatImageView imgFirstImage
            , TextView txtFolderName
            , TextView txtVideoCount) {
        // The first three arguments go straight to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.imgFirstImage = imgFirstImage;
        this.txtFolderName = txtFolderName;
        this.txtVideoCount = txtVideoCount;
    }
}
