/*
 * Flips the audio cutter between two mode values and then rebuilds its layout for the new one.
 */
package app.listener;

import android.view.View;

import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.AudioCutterFragment;

public final class AudioCutterModeClickListener implements View.OnClickListener {
    public final AudioCutterFragment fragment;

    public AudioCutterModeClickListener(AudioCutterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // 5 becomes 3. Any other value, 3 included, becomes 5; for example, 0 becomes 5.
        if (fragment.type == 5) {
            fragment.type = 3;
        } else {
            fragment.type = 5;
        }
        fragment.updateLayoutForMode();
    }

}
