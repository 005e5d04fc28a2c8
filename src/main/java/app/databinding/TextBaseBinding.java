/*
 * Abstract binding base holding a single TextView, which is passed in after the object, root view
 * and int that go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding
  extends ViewDataBinding
{
  public final TextView textView;
  
  public TextBaseBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView)
  {
    super(paramObject, paramView, paramInt);
    textView = paramTextView;
  }
}
