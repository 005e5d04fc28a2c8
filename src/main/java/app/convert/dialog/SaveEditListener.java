/*
 * Applies the audio edit dialog's inputs to its ConvertPojo and hands that same object to
 * AudioCutListener.onApply. It writes, in order, the name, the format and codec from two spinners,
 * the bitrate from a third spinner, and the volume from the seek bar. It does nothing while no
 * listener is set. Because the item is changed in place before the callback, its fields hold the
 * new values whatever the listener then does.
 */
package app.convert.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Spinner;

import app.convert.dialog.AudioCutDialog.AudioCutListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;

public final class SaveEditListener implements View.OnClickListener {
    public final AudioCutDialog owner;

    public SaveEditListener(AudioCutDialog audioCutDialog) {
        this.owner = audioCutDialog;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.listener != null) {
            Intrinsics.checkNotNull(this.owner.convertItem);
            // A blank or whitespace-only input keeps this stored name; otherwise the trimmed text
            // replaces it.
            String reName = this.owner.convertItem.renamedFileName;
            Intrinsics.checkNotNull(this.owner.binding);
            if (!TextUtils.isEmpty(StringsKt.trim(String.valueOf(this.owner.binding.inputEdit.getText())).toString())) {
                Intrinsics.checkNotNull(this.owner.binding);
                reName = StringsKt.trim(String.valueOf(this.owner.binding.inputEdit.getText())).toString();
            }
            Intrinsics.checkNotNull(this.owner.convertItem);
            this.owner.convertItem.renamedFileName = reName;
            Intrinsics.checkNotNull(this.owner.binding);
            int selectedItemPosition = this.owner.binding.spinnerSecond.getSelectedItemPosition();
            String bitrate = "";
            // Position 0 of spinnerSecond leaves format and codec untouched, so the item keeps its
            // earlier values. Any later position stores the selected format and spinnerThird's
            // current item, each turned into text by prefixing an empty string.
            if (selectedItemPosition > 0) {
                Intrinsics.checkNotNull(this.owner.convertItem);
                ConvertPojo convertPojo = this.owner.convertItem;
                Intrinsics.checkNotNull(this.owner.binding);
                Spinner spinner = this.owner.binding.spinnerThird;
                Intrinsics.checkNotNull(this.owner.binding);
                convertPojo.codec = Intrinsics.stringPlus("", spinner.getItemAtPosition(this.owner.binding.spinnerThird.getSelectedItemPosition()));
                Intrinsics.checkNotNull(this.owner.convertItem);
                ConvertPojo convertPojo2 = this.owner.convertItem;
                Intrinsics.checkNotNull(this.owner.binding);
                Spinner spinner2 = this.owner.binding.spinnerSecond;
                Intrinsics.checkNotNull(this.owner.binding);
                convertPojo2.format = Intrinsics.stringPlus("", spinner2.getItemAtPosition(this.owner.binding.spinnerSecond.getSelectedItemPosition()));
            }
            Intrinsics.checkNotNull(this.owner.binding);
            ConvertPojo convertPojo3;
            // Unlike format, bitrate is always written: position 0 stores the empty string, and
            // any other position stores the selected item as text.
            if (this.owner.binding.spinnerFirst.getSelectedItemPosition() == 0) {
                Intrinsics.checkNotNull(this.owner.convertItem);
                convertPojo3 = this.owner.convertItem;
            } else {
                Intrinsics.checkNotNull(this.owner.convertItem);
                convertPojo3 = this.owner.convertItem;
                Intrinsics.checkNotNull(this.owner.binding);
                Spinner spinner3 = this.owner.binding.spinnerFirst;
                Intrinsics.checkNotNull(this.owner.binding);
                bitrate = Intrinsics.stringPlus("", spinner3.getItemAtPosition(this.owner.binding.spinnerFirst.getSelectedItemPosition()));
            }
            convertPojo3.bitrate = bitrate;
            Intrinsics.checkNotNull(this.owner.convertItem);
            ConvertPojo convertPojo4 = this.owner.convertItem;
            Intrinsics.checkNotNull(this.owner.binding);
            // This is the raw seek bar progress, the same number ProgressChangeListener displays
            // with a percent sign, for example 75 for "75%".
            convertPojo4.advanceVolume = this.owner.binding.seekBar.getProgress();
            AudioCutListener audioCutListener = this.owner.listener;
            Intrinsics.checkNotNull(audioCutListener);
            ConvertPojo convertPojo5 = this.owner.convertItem;
            Intrinsics.checkNotNull(convertPojo5);
            // The listener receives the dialog's own item rather than a copy, so changes it makes
            // are visible through the dialog's convertItem.
            audioCutListener.onApply(convertPojo5);
        }
    }
}
