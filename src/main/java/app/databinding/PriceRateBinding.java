/*
 * Concrete binding for the rate prompt layout, extending ListItemBaseBinding. The public
 * constructor hands the view, 9 and viewIds to x0, and the private constructor casts slots 1 to 8
 * into the eight views passed to the base constructor. It clears the root CardView's plain tag,
 * stores itself on the view under R.id.dataBinding and calls b0. dirtyFlags then follows the same
 * cycle: b0 sets it to 1, g sets it to 0, and N tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import component.BindingComponent;
import dalbezo.videoconverter.videotomp3converter.R;

public class PriceRateBinding extends ListItemBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // For example, R.id.txtrateus maps to 8, and objArr[8] is cast to TextView.
        viewIds.put(R.id.lltop, 1);
        viewIds.put(R.id.img_icon, 2);
        viewIds.put(R.id.txt_price, 3);
        viewIds.put(R.id.txtlike, 4);
        viewIds.put(R.id.cardview, 5);
        viewIds.put(R.id.txtcancel, 6);
        viewIds.put(R.id.txtremindme, 7);
        viewIds.put(R.id.txtrateus, 8);
    }

    public PriceRateBinding(BindingComponent dataBindingComponent, View view) {
        // 9 is one more than the highest slot, covering the root in slot 0 and the views in slots
        // 1 to 8.
        this(dataBindingComponent, view, ViewDataBinding.x0(dataBindingComponent, view, 9, null, viewIds));
    }

    private PriceRateBinding(BindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (MaterialCardView) objArr[5], (ImageView) objArr[2], (LinearLayout) objArr[1], (TextView) objArr[3], (TextView) objArr[6], (TextView) objArr[4], (TextView) objArr[8], (TextView) objArr[7]);
        ((CardView) objArr[0]).setTag(null);
        // Lets code holding only the view fetch this binding with getTag(R.id.dataBinding).
        view.setTag(R.id.dataBinding, this);
        b0();
    }

    /**
     * Any non-zero flag counts as pending, including the starting -1.
     */
    @Override
    public boolean N() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void b0() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        K0();
    }

    /**
     * Once cleared, N reports false until b0 runs again.
     */
    @Override
    public void g() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
