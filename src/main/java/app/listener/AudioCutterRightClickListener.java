/*
 * A single tap calls adjustEndPosition(true), the counterpart of AudioCutterLeftClickListener's
 * false, then refreshes progress through postProgressUpdate.
 */
package app.listener;

import android.view.View;

import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.AudioCutterFragment;

public final class AudioCutterRightClickListener implements View.OnClickListener {
    public final AudioCutterFragment fragment;

    public AudioCutterRightClickListener(AudioCutterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.adjustEndPosition(true);
        AudioCutterFragment.postProgressUpdate(fragment);
    }

}
