/*
 * A single tap calls adjustStartPosition(true), the counterpart of
 * AudioCutterLeftStepClickListener's false, then refreshes progress through postProgressUpdate.
 */
package app.listener;

import android.view.View;

import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.AudioCutterFragment;

public final class AudioCutterRightStepClickListener implements View.OnClickListener {
    public final AudioCutterFragment fragment;

    public AudioCutterRightStepClickListener(AudioCutterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.adjustStartPosition(true);
        AudioCutterFragment.postProgressUpdate(fragment);
    }

}
