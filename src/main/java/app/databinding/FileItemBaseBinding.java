/*
 * Abstract base that holds the views of a file list row, so callers can reach them as fields
 * instead of looking them up by id. The constructor passes the object, view and int to
 * ViewDataBinding. It keeps the card, check box, first image, root ConstraintLayout and the name,
 * sequence and size text views in final fields that are set once per binding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FileItemBaseBinding extends ViewDataBinding {
    public final CardView cardImg;
    public final AppCompatCheckBox chkBox;
    public final AppCompatImageView imgFirstImage;
    public final ConstraintLayout rootView;
    public final TextView txtName;
    public final AppCompatTextView txtSequence;
    public final TextView txtSizeBitrate;

    public FileItemBaseBinding(Object obj, View view, int i, CardView cardView, AppCompatCheckBox appCompatCheckBox, AppCompatImageView appCompatImageView, RelativeLayout relativeLayout, ConstraintLayout constraintLayout, TextView textView, AppCompatTextView appCompatTextView, TextView textView2) {
        super(obj, view, i);
        this.cardImg = cardView;
        this.chkBox = appCompatCheckBox;
        this.imgFirstImage = appCompatImageView;
        this.rootView = constraintLayout;
        this.txtName = textView;
        this.txtSequence = appCompatTextView;
        this.txtSizeBitrate = textView2;
    }
}
