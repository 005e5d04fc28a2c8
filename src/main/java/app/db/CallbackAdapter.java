package app.db;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.text.format.DateUtils;

import androidx.activity.result.ActivityResult;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;

import app.convert.dialog.RateDialog;

import base.BaseActivity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import converter.ConverterActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import t7.h0_2;

import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;
import dalbezo.videoconverter.videotomp3converter.model.pojo.VideoListInfo;
import dalbezo.videoconverter.videotomp3converter.model.utility.Service.BackgroundProcessingService;
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.VideoListFragment;

/**
 * One adapter serves several callback interfaces. Methods that switch on kind pick the target type
 * from it; the others cast target to a single fixed type, so they must only be reached with a
 * matching target.
 */
public final class CallbackAdapter implements p.a_2, k5.b_2.a_2, j5.o_2.b_2, n8.a_2.a_3,
        Continuation, m8.c_2, ob.a_2,
        PopupMenu.OnDismissListener, d.a_2 {
	public final int kind;
	public final Object target;

	public CallbackAdapter(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public Object apply(Object t) {
        j5.o_2 store = (j5.o_2) this.target;
        Cursor cursor = (Cursor) t;
        z4.a_2 staticField = j5.o_2.j;
        Objects.requireNonNull(store);
        // Reports every row of the cursor as dropped for being too old
        while (cursor.moveToNext()) {
            // Column 0 is read as the int id and column 1 as the string, so the query feeding this
            // cursor must select them in that order.
            int id = cursor.getInt(0);
            String string = cursor.getString(1);
            store.n(id, g5.c_2.a_2.MESSAGE_TOO_OLD, string);
        }
        return null;
	}

	@Override
	public void c(Object p0) {
        VideoListFragment fragment = (VideoListFragment) this.target;
        ActivityResult result = (ActivityResult) p0;
        int count = VideoListFragment.count;
        int resultCode = result.getResultCode();
        // Only RESULT_OK (-1) results are forwarded and anything else is dropped. The fragment's
        // own requestCode is passed because an ActivityResult carries none.
        if (resultCode == -1) {
            Intent data = result.getData();
            fragment.onActivityResult(fragment.requestCode, resultCode, data);
        }
	}

	public void g(u3.l_2 statistics) {
        BackgroundProcessingService backgroundProcessingService = (BackgroundProcessingService) this.target;
        boolean cancelled = BackgroundProcessingService.isCancelled;
        try {
            Integer index = null;
            Iterator<ConvertPojo> it = backgroundProcessingService.taskModelArrayList.iterator();
            int position = 0;
            // Linear search by executionid where the first match wins; index stays -1 when no task
            // matches.
            while (it.hasNext()) {
                if (it.next().executionId == statistics.a_5) {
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
                if (!BackgroundProcessingService.isCancelled) {
                    int status = convertPojo.status;
                    // Only tasks in status 0 or 1 take progress, and they are moved to 1;
                    // statistics for tasks in any other status change nothing.
                    if (status == 1 || status == 0) {
                        convertPojo.status = 1;
                        long totalDuration = convertPojo.totalDuration;
                        long time = statistics.f;
                        try {
                            // Durations are in milliseconds. For example, totalDuration 90000 and
                            // time 30000 give 60 seconds left, shown as "01:00", and progress
                            // (30000 / 90000) * 100 = 33. With totalDuration 0 the double division
                            // does not throw: the cast yields Integer.MAX_VALUE for a positive
                            // time and 0 for a zero time.
                            convertPojo.timeLeft = DateUtils.formatElapsedTime((totalDuration - time) / 1000);
                            int progress = (int) ((((double) time) / ((double) totalDuration)) * 100);
                            convertPojo.completedDuration = time;
                            convertPojo.progress = progress;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        backgroundProcessingService.updateTask(convertPojo, false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	@Override
	public void h0(g7.h_2 task) {
		// Kind 10 stores the review info and every other kind dismisses a RateDialog.
		switch(this.kind) {
			case 10: {
					ConverterActivity converterActivity = (ConverterActivity) this.target;
					BaseActivity baseActivity = ConverterActivity.baseActivity;
					// A failed task clears reviewInfo to null, so a stale value from an earlier
					// request is not kept.
					converterActivity.reviewInfo = task.g() ? (ReviewInfo) task.f() : null;
					break;
			}
			default: {
					RateDialog rateDialog = (RateDialog) this.target;
					RateDialog.Companion companion = RateDialog.Companion;
					Dialog dialog = rateDialog.getDialog();
					// Throws if the dialog is already gone, and the NullPointerException reaches
					// the task listener.
					Objects.requireNonNull(dialog);
					dialog.dismiss();
					break;
			}
		}
	}

	@Override
	public void i(n8.b_2 promise) {
		// Kind 6 fills the q7 target's holder and every other kind fills the f8 target's holder,
		// each with the value the promise provides.
		switch(this.kind) {
			case 6: {
					((q7.b_2) this.target).b.set((q7.a_2) promise.get());
					break;
			}
			default: {
					((f8.b_2) this.target).a.set((n7.a_2) promise.get());
					break;
			}
		}
	}

	@Override
	public void onSuccess(Object p0) {
		HomeActivity homeActivity = (HomeActivity) this.target;
		w6.a_2 updateInfo = (w6.a_2) p0;
		VideoListInfo videoListInfo = HomeActivity.videoListInfo;
		if (updateInfo.o() == 2) {
			Integer[] updateTypes = {0, 1};
			int i = 0;
			// Both update types are tried in order with no break after a flow starts, so when both
			// qualify both calls are made. An exception for one type is logged and the loop moves
			// on to the next.
			while (i < 2) {
				try {
					int updateType = updateTypes[i].intValue();
					try {
						if (updateInfo.b(w6.c_2.c(updateType)) != null) {
							w6.b_2 appUpdateManager = homeActivity.appUpdateManager;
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
							appUpdateManager.d(updateInfo, homeActivity, new w6.u_2(integer, true), 17362);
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
	public Object then(Task task) {
        h0_2 owner = (h0_2) this.target;
		Objects.requireNonNull(owner);
		boolean successful = task.isSuccessful();
		if (successful) {
            t7.x_2 result = (t7.x_2) task.getResult();
			result.b();
            y7.e_2 files = owner.b;
            String id = result.b();
			Objects.requireNonNull(files);
            y7.b_2 filter = new y7.b_2(id);
			// Collects files from the three locations in files that match the id filter and
			// deletes each one. The result of delete is ignored, so a file that cannot be removed
			// stays without notice.
			Iterator it = new ArrayList(y7.e_2.a(y7.e_2.e(files.c, filter), y7.e_2.e(files.e, filter), y7.e_2.e(files.d, filter))).iterator();
			while (it.hasNext()) {
				File file = (File) it.next();
				file.delete();
			}
		} else {
			task.getException();
		}
		// The task's success flag is returned. On failure the exception is read but not rethrown.
		return Boolean.valueOf(successful);
	}

	@Override
	public void onDismiss(PopupMenu menu) {
		// Kind 12: a list row's popup menu closed, so the dimming drawn over the screen goes.
		((ViewGroup) this.target).getOverlay().clear();
	}

	@Override
	public Object f() {
		// Kind 1 reads from a j5.d_2 target and every other kind reads from a j5.c_2 target.
		switch(this.kind) {
			case 1: {
					return ((j5.d_2) this.target).c();
			}
			default: {
					return ((j5.c_2) this.target).d();
			}
		}
	}
}
