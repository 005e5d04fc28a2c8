/*
 * Keeps the video-cut radio pair exclusive from the fast side. When radioFast becomes checked it
 * unchecks radioStable; unchecking radioFast does nothing, so the other button is left as is.
 */
package app.convert.dialog;

import android.widget.CompoundButton;

import app.databinding.ModeOptionsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class VideoCutFirstCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final VideoCutDialog dialog;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Acting only on a true state stops the two listeners from bouncing unchecks back and
        // forth.
        if (isChecked) {
            ModeOptionsBinding currentBinding = this.dialog.binding;
            Intrinsics.checkNotNull(currentBinding);
            currentBinding.radioStable.setChecked(false);
        }

    }

    public VideoCutFirstCheckListener(VideoCutDialog dialog) {
        this.dialog = dialog;
    }
}
