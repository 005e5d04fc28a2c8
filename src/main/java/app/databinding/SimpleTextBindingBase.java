/*
 * Keeps only the title and value text views of its layout as final fields; the card view and image
 * view the constructor receives are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBindingBase extends ViewDataBinding {
  public final TextView txttitle;

  public final TextView txtvalue;

  public SimpleTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatImageView imgsetting, TextView txttitle, TextView txtvalue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txttitle = txttitle;
    this.txtvalue = txtvalue;
  }
}
