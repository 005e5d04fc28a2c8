/*
 * A single tap calls adjustStartPosition(false), the counterpart of
 * AudioCutterRightStepClickListener's true, then refreshes progress through postProgressUpdate.
 */
package app.listener;

import android.view.View;

import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.AudioCutterFragment;

public final class AudioCutterLeftStepClickListener implements View.OnClickListener {
    public final AudioCutterFragment fragment;

    public AudioCutterLeftStepClickListener(AudioCutterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.adjustStartPosition(false);
        AudioCutterFragment.postProgressUpdate(fragment);
    }
}
