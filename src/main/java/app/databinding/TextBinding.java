/*
 * Binding for a layout whose root is itself a TextView. x0 is called with one slot and no tables,
 * and slot 0 of its result becomes textView. A flag word under this object's lock tracks pending
 * work through b0, N and g.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dalbezo.videoconverter.videotomp3converter.R;

public class TextBinding
  extends TextBaseBinding
{
  public long mDirtyFlags = -1L;
  
  public TextBinding(t0.b_2 paramDataBindingComponent, View paramView)
  {
    super(paramDataBindingComponent, paramView, 0, (TextView)ViewDataBinding.x0(paramDataBindingComponent, paramView, 1, null, null)[0]);
    textView.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    b0();
  }
  
  @Override
  public boolean N()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void b0()
  {
    synchronized (this)
    {
      mDirtyFlags = 1L;
    }
    K0();
  }
  
  @Override
  public void g()
  {
    synchronized (this)
    {
      mDirtyFlags = 0L;
      return;
    }
  }
}
