/*
 * Abstract holder for a file-list item's card, its check, error and preview images, and its
 * duration and name texts. A subclass supplies all of them already cast, and the fields are final.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class FileItemBinding extends ViewDataBinding {
  public final CardView cardView;

  public final androidx.appcompat.widget.AppCompatImageView checkImage;

  public final androidx.appcompat.widget.AppCompatImageView errorImage;

  public final androidx.appcompat.widget.AppCompatImageView firstImage;

  public final android.widget.TextView durationText;

  public final android.widget.TextView nameText;

  /**
   * Each view argument is stored as given, so the order matters. FileItemDetailBinding fills these
   * parameters from slots 2, 1, 4, 3, 5 and 6.
   */
  public FileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, androidx.appcompat.widget.AppCompatImageView checkImage,
      androidx.appcompat.widget.AppCompatImageView errorImage,
      androidx.appcompat.widget.AppCompatImageView firstImage, android.widget.TextView durationText,
      android.widget.TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.checkImage = checkImage;
    this.errorImage = errorImage;
    this.firstImage = firstImage;
    this.durationText = durationText;
    this.nameText = nameText;
  }
}
