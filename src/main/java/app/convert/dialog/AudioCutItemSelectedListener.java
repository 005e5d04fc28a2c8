/*
 * Rebuilds the audio-cut dialog's codec list each time a container is picked in spinnerSecond.
 * Clearing the selection does nothing.
 */
package app.convert.dialog;

import android.view.View;
import android.widget.AdapterView;

public final class AudioCutItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final AudioCutDialog dialog;

    public AudioCutItemSelectedListener(AudioCutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.dialog.updateFormats();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
