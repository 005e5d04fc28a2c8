/*
 * Binds the video list screen: 20 ids, covering the toolbar, a search bar, two recycler views, a
 * folder-list panel and a filter button, map to slots 1 to 20 of a 21-slot array, with the root
 * ConstraintLayout in slot 0. The constructor reorders the slots into VideoListLayoutBinding's
 * parameter list, registers this binding on the root view and sets its flags through b0; N, b0 and
 * g then test, set and clear those flags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dalbezo.videoconverter.videotomp3converter.R;

public class VideoListBinding2 extends VideoListLayoutBinding {

    public static final SparseIntArray idToIndex;


    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.rltoolbarmain, 1);
        // The toolbar id comes from a library's R class rather than the app's, and its view in
        // slot 2 is cast to RelativeLayout, so the layout must use that type under that id.
        idToIndex.put(com.mopub.mobileads.facebookaudiencenetwork.R.id.toolbar, 2);
        idToIndex.put(R.id.imgback, 3);
        idToIndex.put(R.id.rldropdown, 4);
        idToIndex.put(R.id.txtdropdown, 5);
        idToIndex.put(R.id.imgsearch, 6);
        idToIndex.put(R.id.imgmore, 7);
        idToIndex.put(R.id.imgMulti, 8);
        idToIndex.put(R.id.txtcount, 9);
        idToIndex.put(R.id.rlsearch, 10);
        idToIndex.put(R.id.imgbackSearch, 11);
        idToIndex.put(R.id.inputedtname, 12);
        idToIndex.put(R.id.edttextsearch, 13);
        idToIndex.put(R.id.imgcross, 14);
        idToIndex.put(R.id.recycleviewvideolist, 15);
        idToIndex.put(R.id.cardfolderlist, 16);
        idToIndex.put(R.id.imgbackfoldetlist, 17);
        idToIndex.put(R.id.txttitlefolderList, 18);
        idToIndex.put(R.id.recycleviewFolderList, 19);
        idToIndex.put(R.id.fabfilter, 20);
    }

    public long mDirtyFlags;

    public VideoListBinding2(t0.b_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, idToIndex));
    }

    private VideoListBinding2(t0.b_2 bindingComponent, View root, Object[] bindings) {
        // Slot 1 (rltoolbarmain) is passed as a ConstraintLayout and slot 2 (toolbar) as a
        // RelativeLayout; the base class keeps only the latter, as rlToolbarMain.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[0]
                , (TextInputEditText) bindings[13]
                , (FloatingActionButton) bindings[20]
                , (ImageView) bindings[8]
                , (ImageView) bindings[3]
                , (ImageView) bindings[11]
                , (AppCompatImageView) bindings[17]
                , (ImageView) bindings[14]
                , (ImageView) bindings[7]
                , (ImageView) bindings[6]
                , (TextInputLayout) bindings[12]
                , (RecyclerView) bindings[15]
                , (RecyclerView) bindings[19]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[10]
                , (ConstraintLayout) bindings[1]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[18]);
        this.mDirtyFlags = -1L;
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        b0();
    }

    @Override
    public boolean N() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void b0() {
        synchronized (this) {
            // The lock covers only the flag write; K0 runs after the monitor is released.
            mDirtyFlags = 0x1L;
        }
        K0();
    }

    @Override
    public void g() {
        synchronized (this) {
            // g only clears the flag and updates no views.
            mDirtyFlags = 0;
        }
    }

}
