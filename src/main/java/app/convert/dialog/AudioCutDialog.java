/*
 * Bottom sheet for naming an output file and choosing its container and audio codec, prefilled
 * from convertItem. onCreateView sets the title and volume row from displayMode, fills the name,
 * selects the container in spinnerSecond, and then calls updateFormats. updateFormats rebuilds the
 * codec list in spinnerThird for that container. AudioCutItemSelectedListener calls updateFormats
 * again on each container change, so the codec choices follow the container. The caller sets
 * convertItem, displayMode and listener before the view is built.
 */
package app.convert.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import app.databinding.ConvertFormBaseBinding;
import kotlin.jvm.internal.Intrinsics;
import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;

public final class AudioCutDialog extends BottomSheetDialogFragment {
    public static final int INITIAL_POSITION = 0;
    /**
     * Backing list for the codec adapter. updateFormats clears and refills it, so it holds the
     * codecs for the last container handled.
     */
    public ArrayList<String> formats = new ArrayList<>();
    public ConvertPojo convertItem;
    /**
     * Defaults to 3. Only the value 5 changes the layout, switching the title and hiding the
     * volume row.
     */
    public int displayMode = 3;
    public ConvertFormBaseBinding binding;
    public AudioCutDialog.AudioCutListener listener;
    public View rootView;

    /**
     * Rebuilds the codec choices for the container selected in spinnerSecond and installs a fresh
     * adapter on spinnerThird. It needs binding, so it is only valid after the layout is inflated.
     */
    public final void updateFormats() {
        this.formats.clear();
        ConvertFormBaseBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        // The selected item is turned into text by appending an empty string, so a null item
        // becomes "null", matches no case and gets the default AAC entry.
        String selectedFormat = currentBinding.spinnerSecond.getItemAtPosition(currentBinding.spinnerSecond.getSelectedItemPosition()) + "";
        // The hashCode switch picks a case; most cases then confirm with equals and fall back to
        // AAC alone when the text only shares the hash. For example, ".mka" yields AAC, MP2 and
        // MP3; ".mp3" yields MP3 only; ".wav" yields pcm_s32le; and an unlisted extension yields
        // AAC.
        switch(selectedFormat.hashCode()) {
        case 1467270:
            selectedFormat.equals(".asf");
            this.formats.add("AAC");
            break;
        case 1476844:
            if (selectedFormat.equals(".m4a")) {
                this.formats.add("AAC");
            } else {
                this.formats.add("AAC");
            }
            break;
        case 1478549:
            if (selectedFormat.equals(".mka")) {
                this.formats.add("AAC");
                this.formats.add("MP2");
                this.formats.add("MP3");
            } else {
                this.formats.add("AAC");
            }
            break;
        case 1478658:
            if (selectedFormat.equals(".mp3")) {
                this.formats.add("MP3");
            } else {
                this.formats.add("AAC");
            }
            break;
        case 1478659:
            if (selectedFormat.equals(".mp4")) {
                this.formats.add("AAC");
                this.formats.add("MP3");
            } else {
                this.formats.add("AAC");
            }
            break;
        case 1487870:
            if (selectedFormat.equals(".wav")) {
                this.formats.add("pcm_s32le");
            } else {
                this.formats.add("AAC");
            }
            break;
        case 1488221:
            if (selectedFormat.equals(".wma")) {
                this.formats.add("AAC");
                this.formats.add("MP3");
            } else {
                this.formats.add("AAC");
            }
            break;
        default:
            this.formats.add("AAC");
        }

        // requireActivity throws if the fragment is not attached, so this must run while the
        // dialog is part of an activity.
        Context context = this.requireActivity();
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(context, R.layout.row_spinner_text, this.formats);
        spinnerArrayAdapter.setDropDownViewResource(17367049);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        // A new adapter is set on every call instead of refilling the old one.
        currentBinding.spinnerThird.setAdapter(spinnerArrayAdapter);
        spinnerArrayAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String[] stringArray;
        this.binding = (ConvertFormBaseBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_audiocut, container, false);
        ConvertFormBaseBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        this.rootView = currentBinding.getRoot();
        // Mode 5 uses the audiochange title and hides the volume row with View.GONE (8). Every
        // other mode uses the audio-cut title and shows the row with View.VISIBLE (0).
        if (this.displayMode == 5) {
            currentBinding = this.binding;
            Intrinsics.checkNotNull(currentBinding);
            currentBinding.txtThree.setText(this.getString(R.string.audiochange));
            currentBinding = this.binding;
            Intrinsics.checkNotNull(currentBinding);
            currentBinding.layoutVolume.setVisibility(8);
        } else {
            currentBinding = this.binding;
            Intrinsics.checkNotNull(currentBinding);
            currentBinding.txtThree.setText(this.getString(R.string.labl_audio_cut));
            currentBinding = this.binding;
            Intrinsics.checkNotNull(currentBinding);
            currentBinding.layoutVolume.setVisibility(0);
        }

        // Prefill happens only when there is a convertItem. Without one, the name stays empty,
        // spinnerSecond keeps its layout default, and spinnerThird has no adapter until a
        // selection callback runs updateFormats.
        if (this.convertItem != null) {
            currentBinding = this.binding;
            Intrinsics.checkNotNull(currentBinding);
            EditText nameInput = currentBinding.inputEdit;
            ConvertPojo item = this.convertItem;
            Intrinsics.checkNotNull(item);
            nameInput.setText(item.renamedFileName);
            ConvertPojo pojo = this.convertItem;
            Intrinsics.checkNotNull(pojo);
            // The container is found by exact string match in format_array. A stored format with
            // no match leaves the spinner where it was, while an empty format forces index 0.
            if (!TextUtils.isEmpty(pojo.format)) {
                stringArray = this.getResources().getStringArray(R.array.format_array);
                int i = 0;
                int lastIndex = stringArray.length - 1;
                if (lastIndex >= 0) {
                    while(true) {
                        String entry = stringArray[i];
                        item = this.convertItem;
                        Intrinsics.checkNotNull(item);
                        if (entry.equals(item.format)) {
                            currentBinding = this.binding;
                            Intrinsics.checkNotNull(currentBinding);
                            currentBinding.spinnerSecond.setSelection(i);
                            break;
                        }

                        if (i + 1 > lastIndex) {
                            break;
                        }

                        ++i;
                    }
                }
            } else {
                currentBinding = this.binding;
                Intrinsics.checkNotNull(currentBinding);
                currentBinding.spinnerSecond.setSelection(0);
            }

            // Called directly here because the selection listener is not attached yet; this fills
            // spinnerThird for the container just chosen.
            this.updateFormats();
        }

        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        // From this point on, every container change rebuilds the codec list.
        currentBinding.spinnerSecond.setOnItemSelectedListener(new AudioCutItemSelectedListener(this));
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.txtOne.setOnClickListener(new AudioCutCancelClickListener(this));
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.btnOk.setOnClickListener(new SaveEditListener(this));
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.layoutFooter.setOnClickListener(new SaveCancelListener(this));
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.seekBar.setOnSeekBarChangeListener(new ProgressChangeListener(this));
        return this.rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(BottomSheetExpandListener.Companion.getExpandOnShowSecond());
        return dialog;
    }

    public interface AudioCutListener {
        void onApply(ConvertPojo convertPojo);

        void onReset();

        void onCancel();
    }
}
