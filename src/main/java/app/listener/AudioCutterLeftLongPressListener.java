/*
 * A long press starts a new Timer running AudioCutterLeftHoldTask, which keeps stepping the end
 * position while the button stays down.
 */
package app.listener;

import android.view.View;

import java.util.Timer;

import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.AudioCutterFragment;

public final class AudioCutterLeftLongPressListener implements View.OnLongClickListener {
    public final AudioCutterFragment fragment;

    public AudioCutterLeftLongPressListener(AudioCutterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        Timer timer = new Timer();
        // The first tick comes minCutDurationMs ms after the press, then one every
        // maxCutDurationMs ms.
        timer.schedule(new AudioCutterLeftHoldTask(fragment, timer), fragment.minCutDurationMs, fragment.maxCutDurationMs);
        // Returning true consumes the long press, so the view delivers no ordinary click for it.
        return true;
    }

}
