/*
 * Each tap builds a fresh AudioCutDialog and stores it on the fragment. The dialog gets the
 * fragment's ConvertPojo and its current mode value, which AudioCutterModeClickListener switches
 * between 5 and 3, and it reports back through AudioCutterDialogCallback.
 */
package app.listener;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.convert.dialog.AudioCutDialog;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.AudioCutterFragment;

public final class AudioCutterFormatClickListener implements View.OnClickListener {
    public final AudioCutterFragment fragment;

    public AudioCutterFormatClickListener(AudioCutterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.bottomSheetFragment = new AudioCutDialog();
        AudioCutDialog bottomSheetFragment = fragment.getBottomSheetFragment();
        bottomSheetFragment.convertItem = fragment.getConvertPojo();
        bottomSheetFragment.displayMode = fragment.type;
        // The listener is attached before show(), so it is in place when the dialog opens.
        fragment.getBottomSheetFragment().listener = new AudioCutterDialogCallback(fragment);
        AudioCutDialog audioCutterDialog = fragment.getBottomSheetFragment();
        FragmentActivity activity = fragment.requireActivity();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // The dialog is shown on the activity's fragment manager, not the fragment's child
        // manager. A new, unshown dialog has a null tag.
        audioCutterDialog.show(supportFragmentManager, fragment.getBottomSheetFragment().getTag());
    }

}
