/*
 * Runnable that applies a mode to an AudioOutput and refreshes it, and skips the refresh when the
 * output already has that mode.
 */
package app.media;

import audio.AudioOutput;

public class UpdateModeRunnable implements Runnable{
    public final AudioOutput target;
    public final int mode;

    @Override
    public void run() {
        AudioOutput target = this.target;
        int mode = this.mode;
        if (target.mode != mode) {
            target.mode = mode;
            target.refresh();
        }
    }

    public UpdateModeRunnable(AudioOutput target, int mode) {
        this.target = target;
        this.mode = mode;
    }


}
