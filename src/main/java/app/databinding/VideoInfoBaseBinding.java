/*
 * Abstract binding base with two constructors that each forward only the object, root view and int
 * to ViewDataBinding. VideoInfoBinding calls the one taking eight TextViews and a MaterialButton.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class VideoInfoBaseBinding
  extends ViewDataBinding
{
  public VideoInfoBaseBinding(Object paramObject, View paramView, int paramInt, View paramView1, View paramView2)
  {
    super(paramObject, paramView, paramInt);
  }
  
  public VideoInfoBaseBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5, TextView paramTextView6, TextView paramTextView7, TextView paramTextView8, MaterialButton paramMaterialButton)
  {
    super(paramObject, paramView, paramInt);
  }
}
