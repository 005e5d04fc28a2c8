/*
 * A single tap calls adjustEndPosition(false), the counterpart of AudioCutterRightClickListener's
 * true, then refreshes progress through postProgressUpdate.
 */
package app.listener;

import android.view.View;

import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.AudioCutterFragment;

public final class AudioCutterLeftClickListener implements View.OnClickListener {
    public final AudioCutterFragment fragment;

    public AudioCutterLeftClickListener(AudioCutterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.adjustEndPosition(false);
        AudioCutterFragment.postProgressUpdate(fragment);
    }
}
