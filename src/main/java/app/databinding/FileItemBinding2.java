/*
 * Concrete binding for the file item layout. The public constructor passes the view, a count and
 * viewIds to x0 and hands the resulting array to the private constructor. That constructor casts
 * each slot to its view type for FileItemBaseBinding, tags the view with this binding and calls
 * b0. dirtyFlags is the shared state: b0 sets it to 1, g clears it to 0, and N reports whether it
 * is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import component.BindingComponent;
import dalbezo.videoconverter.videotomp3converter.R;

public class FileItemBinding2 extends FileItemBaseBinding {
    /**
     * Maps each view id to its slot in the array; for example, R.id.txtsequence maps to 6, and
     * objArr[6] is cast to AppCompatTextView for txtSequence.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.cardimg, 1);
        viewIds.put(R.id.imgfirstimage, 2);
        viewIds.put(R.id.rldetailview, 3);
        viewIds.put(R.id.txtname, 4);
        viewIds.put(R.id.txtsizebitrate, 5);
        viewIds.put(R.id.txtsequence, 6);
        viewIds.put(R.id.chkbox, 7);
    }

    public FileItemBinding2(BindingComponent dataBindingComponent, View view) {
        // The 8 is one more than the highest slot in viewIds, matching indices 0 to 7 read by the
        // private constructor.
        this(dataBindingComponent, view, ViewDataBinding.x0(dataBindingComponent, view, 8, null, viewIds));
    }

    private FileItemBinding2(BindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (CardView) objArr[1], (AppCompatCheckBox) objArr[7], (AppCompatImageView) objArr[2], (RelativeLayout) objArr[3], (ConstraintLayout) objArr[0], (TextView) objArr[4], (AppCompatTextView) objArr[6], (TextView) objArr[5]);
        // The plain tag and the keyed tag set next are separate slots, so clearing this does not
        // undo the next line.
        this.rootView.setTag(null);
        // Lets code holding only the view fetch this binding with getTag(R.id.dataBinding).
        view.setTag(R.id.dataBinding, this);
        b0();
    }

    /**
     * Any non-zero value counts as pending, including the initial -1.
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

    /**
     * Sets the flag under the lock, then calls K0 outside it.
     */
    @Override
    public void b0() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        K0();
    }

    /**
     * After this, N returns false until b0 runs again.
     */
    @Override
    public void g() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
