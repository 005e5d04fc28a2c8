/*
 * Copies an AudioCutDialog seek bar position into its txtTwo label as a percentage, so progress 40
 * reads "40%". Touch start and stop are ignored, and the binding must be inflated before any
 * change, or checkNotNull throws.
 */
package app.convert.dialog;

import android.annotation.SuppressLint;
import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioCutDialog owner;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public ProgressChangeListener(AudioCutDialog audioCutDialog) {
        this.owner = audioCutDialog;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNull(this.owner.binding);
        this.owner.binding.txtTwo.setText(progress + "%");
    }
}
