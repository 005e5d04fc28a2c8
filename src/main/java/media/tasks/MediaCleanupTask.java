/*
 * Runs one of three storage jobs as a Callable, chosen by mode, with the two arguments cast to
 * match that mode. Mode 0 loads a 100x100 thumbnail for a content URI and returns null on failure.
 * Mode 1 either records a task model in the service's database, or, when its status is 5, deletes
 * its output file and reports it through onError. Any other mode deletes the output file of each
 * item from the database query with argument 2, then calls clearSelection and returns TRUE.
 */
package media.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Size;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.data.ConvertPojoDaoImpl;
import kotlin.jvm.internal.Ref;
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;
import dalbezo.videoconverter.videotomp3converter.model.utility.Service.BackgroundProcessingService;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.MultiConvertingFragment;

public final class MediaCleanupTask implements Callable {
    // Selects the task: 0 loads a thumbnail, 1 stores or removes a task, anything else clears the list
    public final int mode;
    public final Object firstArg;
    public final Object secondArg;

    public MediaCleanupTask(Object obj, Object obj2, int i) {
        this.mode = i;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                Context context = (Context) this.firstArg;
                Uri uri = (Uri) this.secondArg;
                Bitmap bitmap = null;
                try {
                    // ContentResolver.loadThumbnail exists only from API level 29. On older
                    // devices the call throws, and the catch returns null.
                    Size size = new Size(100, 100);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(context);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(uri);
                    Bitmap loadThumbnail = context.getContentResolver().loadThumbnail(uri, size, null);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loadThumbnail, "context!!.contentResolve…l(audioUri!!, size, null)");
                    return loadThumbnail;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return bitmap;
                }
            case 1:
                ConvertPojo taskModel = (ConvertPojo) this.firstArg;
                BackgroundProcessingService service = (BackgroundProcessingService) this.secondArg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskModel, "$taskModel");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(service, "this$0");
                try {
                    int status = taskModel.status;
                    // Both tests check the same thing, status equal to 5.
                    if (status == 5 || 5 == status) {
                        if (taskModel.outputUri != null) {
                            try {
                                // A failed delete is only printed, so onError still runs
                                // afterwards.
                                service.getApplicationContext().getContentResolver().delete(Uri.parse(taskModel.outputUri), null, null);
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                        }
                        ConvertPojoDaoImpl dao = service.getVideoTaskDatabase().convertDao();
                        String str = taskModel.keyId;
                        // A null keyId throws here, and the outer catch swallows that exception.
                        kotlin.jvm.internal.Intrinsics.checkNotNull(str);
                        dao.onError(str);
                    } else {
                        service.getVideoTaskDatabase().convertDao().setPojo(taskModel);
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                // The same model is returned whether the database write succeeded or not.
                return taskModel;
            default:
                Ref.ObjectRef arrayList = (Ref.ObjectRef) this.firstArg;
                MultiConvertingFragment fragment = (MultiConvertingFragment) this.secondArg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList, "$arrayList");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    // The new list is stored in the shared ObjectRef, so the caller that created
                    // the ref can read it after the call.
                    arrayList.element = (ArrayList) fragment.getDatabase().convertDao().getItemsAt(2);
                    // size2 is the last index. An empty list gives -1 and skips the loop, while
                    // three items visit indices 0, 1 and 2.
                    int size2 = ((ArrayList) arrayList.element).size() - 1;
                    if (size2 >= 0) {
                        int i = 0;
                        while (true) {
                            int i2 = i + 1;
                            Object obj = ((ArrayList) arrayList.element).get(i);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "arrayList.get(i)");
                            ConvertPojo convertPojo = (ConvertPojo) obj;
                            if (convertPojo.outputUri != null) {
                                // Items without an output URI are skipped. The first delete that
                                // throws ends the loop, and clearSelection is then skipped.
                                fragment.requireActivity().getContentResolver().delete(Uri.parse(convertPojo.outputUri), null, null);
                            }
                            if (i2 > size2) {
                                break;
                            }
                            i = i2;
                        }
                    }
                    fragment.getDatabase().convertDao().clearSelection();
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
                // TRUE is returned even when the deletion or clearing failed.
                return Boolean.TRUE;
        }
    }
}
