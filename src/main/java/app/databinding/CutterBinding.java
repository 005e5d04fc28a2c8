/*
 * Binds the audio-cutting screen: 24 view ids and two included layouts are mapped into a 27-slot
 * array, and the private constructor casts each slot to the matching superclass argument. The two
 * included layouts become the child bindings txtname and waveformAd, and the constructor stores
 * this binding in their n field. b0, g and N act on this binding's own dirty flags and then pass
 * the same call on to both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.model.utility.rangebarutils.RangeSeekBarViewAudio;

public class CutterBinding extends AudioTrimBindingBase {
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray idToIndex;

    static {
        // The 27 slots are the root at 0, the two includes at 1 and 2, and the ids at 3 to 26.
        // setIncludes on root slot 0 puts common_cutter_layout in slot 1 and adview in slot 2,
        // which the constructor casts to TrimBinding and AdViewBinding.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(27);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"common_cutter_layout", "adview"}, new int[]{1, 2}, new int[]{R.layout.common_cutter_layout, R.layout.adview});
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.imgback, 3);
        idToIndex.put(R.id.toolbartitle, 4);
        idToIndex.put(R.id.imgconvert, 5);
        idToIndex.put(R.id.imgdone, 6);
        idToIndex.put(R.id.glleft, 7);
        idToIndex.put(R.id.glright, 8);
        idToIndex.put(R.id.cardimg, 9);
        idToIndex.put(R.id.imgfirstimage, 10);
        idToIndex.put(R.id.txtname, 11);
        idToIndex.put(R.id.txtartist, 12);
        idToIndex.put(R.id.imgview, 13);
        idToIndex.put(R.id.fabplay, 14);
        idToIndex.put(R.id.rangeSeekBarView, 15);
        idToIndex.put(R.id.txtloading, 16);
        idToIndex.put(R.id.rlslowmotion, 17);
        idToIndex.put(R.id.txtspeed, 18);
        idToIndex.put(R.id.rlspeedtempo, 19);
        idToIndex.put(R.id.s4x, 20);
        idToIndex.put(R.id.s2x, 21);
        idToIndex.put(R.id.s13x, 22);
        idToIndex.put(R.id.s1x, 23);
        idToIndex.put(R.id.f2x, 24);
        idToIndex.put(R.id.f3x, 25);
        idToIndex.put(R.id.f4x, 26);
    }

    public long mDirtyFlags;

    public CutterBinding(t0.b_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, INCLUDED_LAYOUTS, idToIndex));
    }

    private CutterBinding(t0.b_2 bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order, so each cast must
        // match the view type at that slot or construction throws ClassCastException.
        super(bindingComponent, root, 2
                , (CardView) bindings[9]
                , (TextView) bindings[24]
                , (TextView) bindings[25]
                , (TextView) bindings[26]
                , (AppCompatImageView) bindings[14]
                , (Guideline) bindings[7]
                , (Guideline) bindings[8]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[13]
                , (TrimBinding) bindings[1]
                , (RangeSeekBarViewAudio) bindings[15]
                , (AdViewBinding) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (RelativeLayout) bindings[17]
                , (RelativeLayout) bindings[19]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[21]
                , (TextView) bindings[20]
                , (TextView) bindings[4]
                , (TextView) bindings[12]
                , (TextView) bindings[16]
                , (TextView) bindings[11]
                , (TextView) bindings[18]);
        this.mDirtyFlags = -1L;
        // Each child binding gets a reference to this binding, and a child that is null is
        // skipped.
        if (txtname != null) {
            txtname.n = this;
        }
        if (waveformAd != null) {
            waveformAd.n = this;
        }
        mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        b0();
    }

    @Override
    public void g() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The children receive g after this binding's flags are cleared; these calls need both
        // children to be non-null.
        txtname.p();
        waveformAd.p();
    }

    @Override
    public boolean N() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // N is true if this binding or either child reports true; the children are checked only
        // when this binding's own flags are zero.
        if (txtname.N()) {
            return true;
        }
        if (waveformAd.N()) {
            return true;
        }
        return false;
    }

    @Override
    public void b0() {
        synchronized (this) {
            // Sets the value 0x4 rather than the 0x1 used by the single-layout bindings; both
            // children receive b0 before K0 is called here.
            mDirtyFlags = 0x4L;
        }
        txtname.b0();
        waveformAd.b0();
        K0();
    }

}
