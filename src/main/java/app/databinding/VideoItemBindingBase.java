/*
 * Holds the views of a video list item as final fields, set once from a subclass's constructor. Of
 * the eleven views passed in, rldetailview and rloptiontail are not kept; the rest are stored
 * under their parameter names, with the root ConstraintLayout as mboundView0.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class VideoItemBindingBase extends ViewDataBinding {
  public final CardView cardimg;

  public final ConstraintLayout mboundView0;

  public final AppCompatCheckBox checkdelete;

  public final AppCompatImageView imgfirstimage;

  public final AppCompatImageView imgmore;

  public final ProgressBar progressbar;

  public final TextView txtname;

  public final TextView txtsizebitrate;

  /**
   * Typed as a plain View, so any view class in the layout at that id fits.
   */
  public final View viewdevider;

  public VideoItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardimg, ConstraintLayout constraintlayout, AppCompatCheckBox checkdelete,
      AppCompatImageView imgfirstimage, AppCompatImageView imgmore, ProgressBar progressbar,
      RelativeLayout rldetailview, ConstraintLayout rloptiontail, TextView txtname,
      TextView txtsizebitrate, View viewdevider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardimg = cardimg;
    this.mboundView0 = constraintlayout;
    this.checkdelete = checkdelete;
    this.imgfirstimage = imgfirstimage;
    this.imgmore = imgmore;
    this.progressbar = progressbar;
    this.txtname = txtname;
    this.txtsizebitrate = txtsizebitrate;
    this.viewdevider = viewdevider;
  }
}
