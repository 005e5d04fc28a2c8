/*
 * Performs the rename when the rename dialog's OK button is pressed. It trims the typed text,
 * appends the extension saved in adapter.outputExtension, and renames the file within its folder.
 * On success it rescans the old and new paths as audio or video and stores the new path in the
 * row. On failure it shows a toast.
 */
package app.convert.list;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

import dalbezo.videoconverter.videotomp3converter.R;

public final class RenameConfirmListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final EditText nameField;
    public final File file;
    public final ConvertListAdapter adapter;
    public final int position;

    public RenameConfirmListener(AlertDialog dialog, EditText editText, File file, ConvertListAdapter adapter, int position) {
        this.dialog = dialog;
        this.nameField = editText;
        this.file = file;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = this.dialog;
        EditText editText = this.nameField;
        File file = this.file;
        ConvertListAdapter adapter = this.adapter;
        int i = this.position;
        try {
            // The dialog closes first, so it is gone even when the rename fails or throws.
            dialog.dismiss();
            String string = editText.getText().toString();
            boolean renamed = true;
            int i2 = 0;
            int length = string.length() - 1;
            boolean fromEnd = false;
            // Trim whitespace and control characters from both ends
            while (i2 <= length) {
                // Any char up to ' ' counts as blank, as in String.trim. For example, "  ab "
                // moves i2 to 2 and length from 4 to 3, giving "ab". All-blank input ends with i2
                // past length, which leaves an empty base name.
                boolean isWhitespace = string.charAt(!fromEnd ? i2 : length) <= ' ';
                if (fromEnd) {
                    if (!isWhitespace) {
                        break;
                    } else {
                        length--;
                    }
                } else if (isWhitespace) {
                    i2++;
                } else {
                    fromEnd = true;
                }
            }
            // The result is the trimmed text plus the saved extension, for example "new" + ".mp3"
            // gives "new.mp3". Empty text gives the extension alone.
            File file2 = new File(file.getParent(), ((Object) string.subSequence(i2, length + 1).toString()) + adapter.outputExtension);
            // A missing folder, a missing source file or a false renameTo all count as failure.
            // So does another file of the new name, which is never replaced.
            if (!file.getParentFile().exists() || !file.exists() || (file2.exists() && !file2.equals(file)) || !file.renameTo(file2)) {
                // file2.equals(file) lets an unchanged name through to renameTo instead of failing
                // as a clash.
                renamed = false;
            }
            if (renamed) {
                if (adapter.modelList.get(i).endTime != 2) {
                    // Both the old and the new path are scanned. Only the new path's scan has a
                    // completion listener.
                    MediaScannerConnection.scanFile(adapter.context, new String[]{file.getPath()}, new String[]{"audio/*"}, null);
                    MediaScannerConnection.scanFile(adapter.context, new String[]{file2.getPath()}, new String[]{"audio/*"}, new StorageScanListener());
                } else {
                    MediaScannerConnection.scanFile(adapter.context, new String[]{file.getPath()}, new String[]{"video/*"}, null);
                    MediaScannerConnection.scanFile(adapter.context, new String[]{file2.getPath()}, new String[]{"video/*"}, new StorageRefreshListener());
                }
                // The row keeps the absolute new path, which the rename action reads the next time
                // it opens.
                adapter.modelList.get(i).path = file2.getAbsolutePath();
                adapter.notifyDataSetChanged();
            } else {
                Context context = adapter.context;
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, context.getString(R.string.labl_wrong), 0).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
