/*
 * A long press on plusEndButton runs this task on a timer. Each tick repeats
 * adjustEndPosition(true) and a progress update, and the task cancels its own Timer once the
 * button is released.
 */
package app.listener;

import java.util.Timer;
import java.util.TimerTask;

import app.databinding.AudioTrimBindingBase;
import kotlin.jvm.internal.Intrinsics;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.AudioCutterFragment;

public final class AudioCutterRightHoldTask extends TimerTask {
    public final AudioCutterFragment fragment;
    /**
     * This is the Timer that schedules this task, kept so run() can stop it.
     */
    public final Timer timer;

    public AudioCutterRightHoldTask(AudioCutterFragment fragment, Timer timer) {
        this.fragment = fragment;
        this.timer = timer;
    }

    // Repeats the step while the button stays pressed, then stops the timer.
    @Override
    public void run() {
        // run() executes on the Timer's background thread, not the main thread. A null binding
        // makes the check throw there.
        AudioTrimBindingBase binding = fragment.binding;
        Intrinsics.checkNotNull(binding);

        if (binding.txtname.plusEndButton.isPressed()) {
            fragment.adjustEndPosition(true);
            AudioCutterFragment.postProgressUpdate(fragment);
        } else {
            timer.cancel();
        }
    }


}
