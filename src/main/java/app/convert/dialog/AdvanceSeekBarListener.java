/*
 * Keeps the advance dialog's percentage label in step with its volume seek bar: progress 100 is
 * written as "100%". Touch start and stop are ignored.
 */
package app.convert.dialog;

import android.annotation.SuppressLint;
import android.widget.SeekBar;

import app.databinding.ConvertOptionsBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AdvanceSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AdvanceDialog dialog;

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The binding is looked up through the dialog on every change, so this only works after
        // onCreateView has set it.
        ConvertOptionsBaseBinding currentBinding = this.dialog.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.progressText.setText(progress + "%");
    }

    public AdvanceSeekBarListener(AdvanceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
