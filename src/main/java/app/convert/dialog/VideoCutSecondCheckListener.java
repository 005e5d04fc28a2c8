/*
 * Keeps the video-cut radio pair exclusive from the stable side. When radioStable becomes checked
 * it unchecks radioFast; unchecking radioStable does nothing, so the other button is left
 * unchanged.
 */
package app.convert.dialog;

import android.widget.CompoundButton;

import app.databinding.ModeOptionsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class VideoCutSecondCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final VideoCutDialog dialog;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Acting only on a true state stops the two listeners from calling each other endlessly.
        if (isChecked) {
            ModeOptionsBinding currentBinding = this.dialog.binding;
            Intrinsics.checkNotNull(currentBinding);
            currentBinding.radioFast.setChecked(false);
        }

    }

    public VideoCutSecondCheckListener(VideoCutDialog dialog) {
        this.dialog = dialog;
    }
}
