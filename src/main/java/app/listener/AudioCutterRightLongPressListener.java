/*
 * A long press starts a new Timer running AudioCutterRightHoldTask, which keeps stepping the end
 * position while the button stays down.
 */
package app.listener;

import android.view.View;

import java.util.Timer;

import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.AudioCutterFragment;

public final class AudioCutterRightLongPressListener implements View.OnLongClickListener {
    public final AudioCutterFragment fragment;

    public AudioCutterRightLongPressListener(AudioCutterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        Timer timer = new Timer();
        // The first tick comes minCutDurationMs ms after the press, then one every
        // maxCutDurationMs ms. Returning true consumes the long press.
        timer.schedule(new AudioCutterRightHoldTask(fragment, timer), fragment.minCutDurationMs, fragment.maxCutDurationMs);
        return true;
    }
}
