/*
 * Forwards a tap on the audio-cut dialog's first text view to its AudioCutListener as onCancel,
 * and does nothing while no listener is set.
 */
package app.convert.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AudioCutCancelClickListener implements View.OnClickListener {
    public final AudioCutDialog dialog;

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so a later assignment still takes effect.
        if (this.dialog.listener != null) {
            AudioCutDialog.AudioCutListener audioCutListener = this.dialog.listener;
            Intrinsics.checkNotNull(audioCutListener);
            audioCutListener.onCancel();
        }

    }

    public AudioCutCancelClickListener(AudioCutDialog dialog) {
        this.dialog = dialog;
    }
}
