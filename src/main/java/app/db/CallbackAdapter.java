/*
 * Routes several platform and library callbacks through one class, and each listener method casts
 * target to the type it serves. Activity results reach a VideoListFragment, and FFmpeg statistics
 * update the matching conversion item in BackgroundProcessingService. Play task completions either
 * store a ReviewInfo or dismiss a RateDialog, depending on kind. An available update starts the
 * update flow from HomeActivity, and a popup dismissal clears a ViewGroup overlay. A mismatched
 * target fails with ClassCastException when the callback fires.
 */
package app.db;

import android.app.Dialog;
import android.content.Intent;
import android.text.format.DateUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;

import app.convert.dialog.RateDialog;


import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;

import converter.ConverterActivity;

import java.util.Iterator;
import java.util.Objects;

import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;
import dalbezo.videoconverter.videotomp3converter.model.pojo.VideoListInfo;
import dalbezo.videoconverter.videotomp3converter.model.utility.Service.BackgroundProcessingService;
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.VideoListFragment;

public final class CallbackAdapter implements OnCompleteListener, OnSuccessListener,
        PopupMenu.OnDismissListener, ActivityResultCallback, StatisticsCallback {
	/**
	 * Only onComplete reads this: 10 stores a review result, and any other value dismisses the
	 * rate dialog.
	 */
	public final int kind;
	public final Object target;

	public CallbackAdapter(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onActivityResult(Object p0) {
        VideoListFragment fragment = (VideoListFragment) this.target;
        ActivityResult result = (ActivityResult) p0;
        int resultCode = result.getResultCode();
        // -1 equals Activity.RESULT_OK, so other result codes, such as a cancel, are dropped.
        if (resultCode == -1) {
            Intent data = result.getData();
            // Uses the fragment's own stored requestCode, because an ActivityResult carries none.
            fragment.onActivityResult(fragment.requestCode, resultCode, data);
        }
	}

	@Override
	public void apply(Statistics statistics) {
        BackgroundProcessingService backgroundProcessingService = (BackgroundProcessingService) this.target;
        try {
            // Linear search for the item whose executionId equals this session's id; with no
            // match, index ends as -1 and nothing is updated.
            Integer index = null;
            Iterator<ConvertPojo> it = backgroundProcessingService.taskModelArrayList.iterator();
            int position = 0;
            while (it.hasNext()) {
                if (it.next().executionId == statistics.getSessionId()) {
                    index = position;
                    break;
                }
                position++;
            }
            if (index == null) {
                index = -1;
            }
            if (index >= 0) {
                Object obj = backgroundProcessingService.taskModelArrayList.get(index);
                ConvertPojo convertPojo = (ConvertPojo) obj;
                if (!BackgroundProcessingService.stopping) {
                    int status = convertPojo.status;
                    // Only items with status 0 or 1 are updated, and both end as 1; statistics for
                    // an item in any other status change nothing.
                    if (status == 1 || status == 0) {
                        convertPojo.status = 1;
                        long totalDuration = convertPojo.totalDuration;
                        long time = statistics.getTime();
                        try {
                            // Values are taken as milliseconds: totalDuration 90000 and time 30000
                            // give (90000 - 30000) / 1000 = 60 seconds, formatted as 01:00.
                            convertPojo.timeLeft = DateUtils.formatElapsedTime((totalDuration - time) / 1000);
                            // In the same example, 30000 / 90000 * 100 = 33.3, truncated to 33. A
                            // zero totalDuration throws nothing, because the double division
                            // yields Infinity or NaN, which the cast turns into Integer.MAX_VALUE
                            // or 0.
                            int progress = (int) ((((double) time) / ((double) totalDuration)) * 100);
                            convertPojo.completedDuration = time;
                            convertPojo.progress = progress;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        backgroundProcessingService.executeTask(convertPojo, false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	@Override
	public void onComplete(Task task) {
		switch(this.kind) {
			// Stores the ReviewInfo on the activity, or null when the request failed.
			case 10: {
					ConverterActivity converterActivity = (ConverterActivity) this.target;
					converterActivity.reviewInfo = task.isSuccessful() ? (ReviewInfo) task.getResult() : null;
					break;
			}
			// Dismisses the dialog whatever the task's outcome; requireNonNull throws
			// NullPointerException if getDialog returns null.
			default: {
					RateDialog rateDialog = (RateDialog) this.target;
					RateDialog.Companion companion = RateDialog.Companion;
					Dialog dialog = rateDialog.getDialog();
					Objects.requireNonNull(dialog);
					dialog.dismiss();
					break;
			}
		}
	}

	@Override
	public void onSuccess(Object p0) {
		HomeActivity homeActivity = (HomeActivity) this.target;
		AppUpdateInfo updateInfo = (AppUpdateInfo) p0;
		VideoListInfo videoListInfo = HomeActivity.videoListInfo;
		if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
			// Type 0 is tried before type 1, and each type the update allows starts its own flow
			// with request code 17362.
			Integer[] updateTypes = {0, 1};
			int i = 0;
			while (i < 2) {
				try {
					int updateType = updateTypes[i].intValue();
					// This catch logs a failure for one type and moves on to the next, while the
					// outer catch ends the loop at once.
					try {
						if (updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(updateType))) {
							AppUpdateManager appUpdateManager = homeActivity.appUpdateManager;
							Objects.requireNonNull(appUpdateManager);
							Integer integer = updateType;
							Boolean allowDeletion = Boolean.TRUE;
							String missing = "";
							if (integer == null) {
								missing = "".concat(" appUpdateType");
							}
							if (allowDeletion == null) {
								missing = String.valueOf(missing).concat(" allowAssetPackDeletion");
							}
							if (!missing.isEmpty()) {
								throw new IllegalStateException(missing.length() != 0
										? "Missing required properties:".concat(missing)
										: new String("Missing required properties:"));
							}
							appUpdateManager.startUpdateFlowForResult(updateInfo, homeActivity,
									AppUpdateOptions.newBuilder(integer).setAllowAssetPackDeletion(allowDeletion).build(), 17362);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					i++;
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			}
		}
	}

	@Override
	public void onDismiss(PopupMenu menu) {
		// Kind 12: a list row's popup menu closed, so the dimming drawn over the screen goes.
		((ViewGroup) this.target).getOverlay().clear();
	}
}
