/*
 * Bottom sheet that shows advanced audio options (frequency, channel and volume) and prefills them
 * from convertItem. onCreateView inflates the layout and selects each spinner entry whose
 * string-array text equals the item's stored value. It then wires the volume seek bar and the
 * apply, cancel and reset controls, and returns the root view. The caller sets convertItem and
 * listener as public fields before the view is created. The three click listeners read listener on
 * each tap and forward to onApply, onCancel or onReset.
 */
package app.convert.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.ConvertOptionsBaseBinding;
import kotlin.jvm.internal.Intrinsics;
import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;

public final class AdvanceDialog extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView. AdvanceSeekBarListener reads it on every progress change, so it must
     * exist before the seek bar reports any change.
     */
    public ConvertOptionsBaseBinding binding;
    /**
     * May stay null; each of the three click listeners checks it before calling.
     */
    public AdvanceDialog.AdvanceListener listener;
    /**
     * Must be assigned before onCreateView to prefill the controls. When it is null, the spinners
     * keep their defaults and the seek bar gets no change listener at all.
     */
    public ConvertPojo convertItem;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (ConvertOptionsBaseBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_advance, container, false);
        ConvertOptionsBaseBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        this.rootView = currentBinding.getRoot();
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        // Index 6 is the default frequency; it is replaced below only when the item's frequency
        // text matches an array entry.
        currentBinding.frequencySpinner.setSelection(6);
        if (this.convertItem != null) {
            String entry;
            int i;
            ConvertPojo item;
            int toValue;
            // Linear search of frequency_array for an exact, case-sensitive match. It stops at the
            // first hit or after the last index, so an unknown value leaves index 6 selected. An
            // empty array skips the loop because i starts at -1.
            if (!TextUtils.isEmpty(this.convertItem.advanceFrequency)) {
                String[] stringArray = this.getResources().getStringArray(R.array.frequency_array);
                toValue = 0;
                i = stringArray.length - 1;
                if (i >= 0) {
                    while(true) {
                        entry = stringArray[toValue];
                        item = this.convertItem;
                        Intrinsics.checkNotNull(item);
                        if (entry.equals(item.advanceFrequency)) {
                            currentBinding = this.binding;
                            Intrinsics.checkNotNull(currentBinding);
                            currentBinding.frequencySpinner.setSelection(toValue);
                            break;
                        }

                        if (toValue + 1 > i) {
                            break;
                        }

                        ++toValue;
                    }
                }
            }

            ConvertPojo pojo = this.convertItem;
            Intrinsics.checkNotNull(pojo);
            // Same exact-match search against channel_array. With no match, the channel spinner
            // keeps its layout position.
            if (!TextUtils.isEmpty(pojo.advanceChannel)) {
                String[] channels = this.getResources().getStringArray(R.array.channel_array);
                toValue = 0;
                i = channels.length - 1;
                if (i >= 0) {
                    while(true) {
                        entry = channels[toValue];
                        item = this.convertItem;
                        Intrinsics.checkNotNull(item);
                        if (entry.equals(item.advanceChannel)) {
                            currentBinding = this.binding;
                            Intrinsics.checkNotNull(currentBinding);
                            currentBinding.channelSpinner.setSelection(toValue);
                            break;
                        }

                        if (toValue + 1 > i) {
                            break;
                        }

                        ++toValue;
                    }
                }
            }

            currentBinding = this.binding;
            Intrinsics.checkNotNull(currentBinding);
            // The listener is attached before the setProgress calls below, so a progress change
            // they make also updates the percentage label.
            currentBinding.seekBar.setOnSeekBarChangeListener(new AdvanceSeekBarListener(this));
            pojo = this.convertItem;
            Intrinsics.checkNotNull(pojo);
            // A negative advanceVolume means no stored volume and gives 100. Otherwise the float
            // is truncated to an int, so 75.9 shows as 75.
            if (pojo.advanceVolume >= 0.0F) {
                currentBinding = this.binding;
                Intrinsics.checkNotNull(currentBinding);
                SeekBar volumeSeekBar = currentBinding.seekBar;
                pojo = this.convertItem;
                Intrinsics.checkNotNull(pojo);
                volumeSeekBar.setProgress((int)pojo.advanceVolume);
            } else {
                currentBinding = this.binding;
                Intrinsics.checkNotNull(currentBinding);
                currentBinding.seekBar.setProgress(100);
            }
        }

        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.okButton.setOnClickListener(new AdvanceApplyClickListener(this));
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.cancelText.setOnClickListener(new AdvanceCancelClickListener(this));
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.btnReset.setOnClickListener(new AdvanceResetClickListener(this));
        return this.rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public interface AdvanceListener {
        void onReset();

        void onApply();

        void onCancel();
    }
}
