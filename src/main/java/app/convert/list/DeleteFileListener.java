/*
 * Deletes a finished output file once the user confirms. On API 29 and above it first deletes
 * through the content resolver, and falls back to File.delete. If the resolver throws
 * SecurityException, it routes the permission flow through ConverterActivity so that
 * DeleteResultListener can remove the row later.
 */
package app.convert.list;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;

import converter.ConverterActivity;
import kotlin.jvm.internal.Ref;
import app.media.convert.MediaUtils;

public final class DeleteFileListener implements DialogInterface.OnClickListener {
    public final ConvertListAdapter adapter;
    public final Uri uri;
    public final Ref.ObjectRef<File> file;
    public final int position;

    public DeleteFileListener(ConvertListAdapter adapter, Uri uri, Ref.ObjectRef<File> file, int position) {
        this.adapter = adapter;
        this.uri = uri;
        this.file = file;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ConvertListAdapter adapter = this.adapter;
        Uri uri = this.uri;
        Ref.ObjectRef<File> fileRef = this.file;
        int i = this.position;
        try {
            try {
                boolean deleted = true;
                // The || short-circuits. Below API 29 the resolver is never called. From 29 on, a
                // row count other than 1, for example 0, falls back to deleting the File.
                if (Build.VERSION.SDK_INT < 29 || adapter.context.getContentResolver().delete(uri, null, null) != 1) {
                    File target = fileRef.element;
                    deleted = target.delete();
                }
                if (deleted) {
                    // The row leaves the list only when one of the two deletes succeeded.
                    adapter.removeItem(i);
                }
            } catch (SecurityException securityException) {
                // Ask the user for delete permission and remove the item once the result arrives
                ((ConverterActivity) adapter.context).activityResultListener = new DeleteResultListener(adapter);
                // The position is kept on the adapter because DeleteResultListener removes
                // adapter.selectedPosition once the activity result returns.
                adapter.selectedPosition = i;
                ArrayList<Uri> arrayList = new ArrayList<>();
                arrayList.add(uri);
                // The listener is installed before the request is made, so the result is routed to
                // it.
                MediaUtils.deleteUris((ConverterActivity) adapter.context, arrayList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog closes on every path, including a failed delete.
        dialog.cancel();
    }
}
