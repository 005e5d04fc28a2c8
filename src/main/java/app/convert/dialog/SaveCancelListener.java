/*
 * Forwards a click to the AudioCutDialog's AudioCutListener.onReset. The listener is read at click
 * time, and the click is ignored when none is set.
 */
package app.convert.dialog;

import android.view.View;

import app.convert.dialog.AudioCutDialog.AudioCutListener;
import kotlin.jvm.internal.Intrinsics;

public final class SaveCancelListener implements View.OnClickListener {
    public final AudioCutDialog owner;

    public SaveCancelListener(AudioCutDialog audioCutDialog) {
        this.owner = audioCutDialog;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.listener != null) {
            AudioCutListener audioCutListener = this.owner.listener;
            Intrinsics.checkNotNull(audioCutListener);
            audioCutListener.onReset();
        }
    }
}
