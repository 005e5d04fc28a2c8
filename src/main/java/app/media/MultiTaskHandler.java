/*
 * Routes one activity result to one of several screens, chosen by the kind number set at
 * construction. The target is cast to the class that kind expects. A result is forwarded only when
 * its code is -1 (Activity.RESULT_OK), passing a request code and the returned intent to that
 * screen's own result handler. Any other kind value or result code leaves the result unhandled.
 */
package app.media;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.AudioCutterFragment;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.VideoListFragment;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.PelroLinFragment;

import converter.ConverterActivity;

public final class MultiTaskHandler implements ActivityResultCallback<ActivityResult> {

    /**
     * Picks the branch in onActivityResult and must match the class of target, or the cast there
     * throws ClassCastException.
     */
    public final int kind;
	public final Object target;
	
	public MultiTaskHandler(Object obj, int kind) {
	    this.kind = kind; 
		this.target = obj; 
	}
	
	@Override
	public void onActivityResult(ActivityResult obj) {
		switch(kind) {
			case 10: {
				ConverterActivity activity = (ConverterActivity) target;
				ActivityResult it = (ActivityResult) obj;
				int resultCode = it.getResultCode();
				if(resultCode == -1) {
					// When this listener is null, a successful result is silently dropped.
					ConverterActivity.ActivityResultListener listener = activity.activityResultListener;
					if(listener!=null) {
						listener.onResult(15475, resultCode, it.getData());
					}
				}
				return;
			}
			case 11: {
				AudioCutterFragment hey  = (AudioCutterFragment) target;
				ActivityResult heyy = (ActivityResult) obj;
				int inte = AudioCutterFragment.DEFAULT_POSITION;
				int resultCode = heyy.getResultCode();
				if(resultCode == -1) {
					hey.onActivityResult(1006, resultCode, heyy.getData());
				}
				return;
			}
			case 13: {
				VideoListFragment ooter = (VideoListFragment) target;
				ActivityResult even = (ActivityResult) obj;
				int _Int = VideoListFragment.DEFAULT_POSITION;
				int intr = even.getResultCode();
				if(intr == -1) {
					// Unlike the other branches, this one reads the request code from the
					// fragment's own requestCode field.
					ooter.onActivityResult(ooter.requestCode, intr, even.getData());
				}
				return;
			}
			case 14: {
				PelroLinFragment inso = (PelroLinFragment) target;
				ActivityResult fine2 = (ActivityResult) obj;
				int inta = fine2.getResultCode();
				if(inta == -1) {
					inso.onActivityResult(1006, inta, fine2.getData());
				}
				return;
			}
		}
	}
}
