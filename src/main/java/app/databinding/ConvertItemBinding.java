/*
 * Abstract holder for a convert-list item's edit, preview and more images, its ConstraintLayout
 * root and its name and size texts. A subclass casts the mapped views and passes them in. All
 * fields are final, so they are fixed once the constructor returns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ConvertItemBinding extends ViewDataBinding {
  public final ImageView editButton;

  public final ImageView firstImage;

  public final ImageView moreButton;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final android.widget.TextView nameText;

  public final android.widget.TextView videoSizeText;

  /**
   * Arguments are positional. ConvertItemDetailBinding passes views by array slot, so its casts
   * must follow this parameter order exactly.
   */
  public ConvertItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView editButton,
      ImageView firstImage,
      ImageView moreButton,
      RelativeLayout previewLayout, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      android.widget.TextView nameText, android.widget.TextView videoSizeText, View viewdevider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editButton = editButton;
    this.firstImage = firstImage;
    this.moreButton = moreButton;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.videoSizeText = videoSizeText;
  }
}
