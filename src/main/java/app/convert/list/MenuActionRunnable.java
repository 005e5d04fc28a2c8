/*
 * Carries out the popup-menu choice for one converted file, on the UI thread, after a media scan
 * has produced the file's content Uri. run() compares the menu item id with each action in turn
 * and stops at the first match. The actions are: open the cutter or converter screen with the file
 * path, confirm a delete, show media info, open, rename, set as, or share. Most branches read the
 * file through the shared Ref holder. Rename instead reads the row's path from the adapter's model
 * list, and leaves the editable name and extension in adapter fields for its listeners.
 */
package app.convert.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.util.Objects;

import kotlin.jvm.internal.Ref;

import converter.ConverterActivity;
import dialog.DialogHelper;
import app.ui.listeners.ConvertClickListener;
import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.DialogSettingsOrDelegateListener;
import app.ui.listeners.DismissAndBackListener;
import app.media.convert.MediaUtils;
import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.model.pojo.VideoPojoConverting;
import dalbezo.videoconverter.videotomp3converter.model.utility.Service.BackgroundProcessingService;

public final class MenuActionRunnable implements Runnable {
    public final MenuItem menuItem;
    public final Ref.ObjectRef<File> file;
    public final ConvertListAdapter adapter;
    public final VideoPojoConverting data;
    public final int position;
    public final Uri uri;

    public MenuActionRunnable(MenuItem menuItem, Ref.ObjectRef<File> file, ConvertListAdapter adapter, VideoPojoConverting data, int position, Uri uri) {
        this.menuItem = menuItem;
        this.file = file;
        this.adapter = adapter;
        this.data = data;
        this.position = position;
        this.uri = uri;
    }

    @Override
    public final void run() {
        MenuItem menuItem = this.menuItem;
        Ref.ObjectRef<File> fileRef = this.file;
        ConvertListAdapter adapter = this.adapter;
        VideoPojoConverting videoPojoConverting = this.data;
        int i = this.position;
        Uri uri = this.uri;
        // An id that matches none of the actions falls through every test and does nothing.
        int itemId = menuItem.getItemId();
        if (itemId == R.id.actioncut) {
            Bundle bundle = new Bundle();
            bundle.putString("path", fileRef.element.getPath());
            // The cutter screen receives the file path and type 3 in its argument bundle.
            bundle.putInt("type", 3);
            NavController navController = Navigation.findNavController((Activity) adapter.context, R.id.nav_host_fragment);
            navController.navigate(R.id.toAudioCutterFragment, bundle, null);
            return;
        }
        if (itemId == R.id.actiondelete) {
            Context context = adapter.context;
            String string = context.getString(R.string.labl_delete_file);
            String string2 = adapter.context.getString(R.string.labl_delete_confirmation);
            // On confirm, DeleteFileListener deletes through this Uri or the File. The shared
            // DISMISS listener only closes the dialog.
            DialogHelper.showConfirmDialog(context, string, string2, new DeleteFileListener(adapter, uri, fileRef, i), DismissListener.DISMISS);
            return;
        }
        int i2 = R.id.nav_host_fragment;
        if (itemId == R.id.actionconvert) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("path", fileRef.element.getPath());
            // Same bundle shape as the cut action, but with type 1 and the PelroLin destination.
            bundle2.putInt("type", 1);
            NavController navController2 = Navigation.findNavController((Activity) adapter.context, i2);
            navController2.navigate(R.id.toPelroLinFragment, bundle2, null);
            return;
        }
        if (itemId == R.id.actioninfo) {
            try {
                // While the background service reports a conversion, only a wait message appears.
                // Its OK button uses DismissAndBackListener, and the dialog cannot be cancelled or
                // closed by an outside touch.
                if (BackgroundProcessingService.converting) {
                    Context context2 = adapter.context;
                    String string3 = context2.getString(R.string.please_wait_until);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context2);
                    builder.setTitle("");
                    builder.setMessage(string3);
                    builder.setCancelable(false);
                    builder.setPositiveButton(android.R.string.ok, new DismissAndBackListener(true, context2));
                    AlertDialog waitDialog = builder.create();
                    waitDialog.setCanceledOnTouchOutside(false);
                    waitDialog.show();
                } else {
                    ((ConverterActivity) adapter.context).loadMediaInfo(fileRef.element.getPath(), new ProgressCallback(adapter, i, fileRef));
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        if (itemId == R.id.actionopenwith) {
            // endTime is passed as the media kind. In the share branch below, 2 selects video.
            MediaUtils.openMedia(adapter.context, fileRef.element.getPath(), videoPojoConverting.endTime);
            return;
        }
        if (itemId == R.id.actionrename) {
            try {
                // Rename uses the row's stored path, not the scanned file. After a rename,
                // RenameConfirmListener updates this path.
                String path = adapter.modelList.get(i).path;
                File file = new File(path);
                Context context3 = adapter.context;
                AlertDialog.Builder builder2 = new AlertDialog.Builder(context3);
                LayoutInflater layoutInflater = ((Activity) adapter.context).getLayoutInflater();
                View dialogView = layoutInflater.inflate(R.layout.dialog_rename, null);
                builder2.setView(dialogView);
                AlertDialog renameDialog = builder2.create();
                String name = file.getName();
                // filterText starts as the whole name, so it stays that way if the split below
                // throws.
                adapter.filterText = name;
                try {
                    // Split the file name into base name and extension
                    String name2 = file.getName();
                    String name3 = file.getName();
                    // The base name ends at the first dot and the extension starts at the last
                    // one. For example, "a.b.mp3" gives "a" and ".mp3". A name with no dot makes
                    // substring throw, which leaves filterText as the full name and
                    // outputExtension unchanged.
                    String baseName = name2.substring(0, name3.indexOf("."));
                    adapter.filterText = baseName;
                    String name4 = file.getName();
                    String name5 = file.getName();
                    String extension = name4.substring(name5.lastIndexOf("."));
                    adapter.outputExtension = extension;
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                EditText editText = (EditText) dialogView.findViewById(R.id.edtname);
                View cancelView = dialogView.findViewById(R.id.txtcancel);
                Button button = (MaterialButton) cancelView;
                View okView = dialogView.findViewById(R.id.txtok);
                MaterialButton button2 = (MaterialButton) okView;
                editText.setText(adapter.filterText);
                // ExtensionInputWatcher receives the field, the adapter and the OK button, so
                // typing can affect that button.
                editText.addTextChangedListener(new ExtensionInputWatcher(editText, adapter, button2));
                button.setOnClickListener(new DialogDismissListener(renameDialog, 1));
                // Pressing OK trims the typed name, appends adapter.outputExtension and renames
                // the file in the same folder.
                button2.setOnClickListener(new RenameConfirmListener(renameDialog, editText, file, adapter, i));
                renameDialog.show();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        if (itemId == R.id.actionsetas) {
            File target = fileRef.element;
            Context context4 = adapter.context;
            MediaUtils.enabled = false;
            // From API 23 on, writing system settings needs the user's grant. Without it, only a
            // message appears, and its OK button goes to DialogSettingsOrDelegateListener with
            // kind 0.
            if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(context4)) {
                AlertDialog.Builder builder3 = new AlertDialog.Builder(context4);
                String string4 = context4.getString(R.string.labl_set_permission);
                builder3.setMessage(string4);
                builder3.setPositiveButton(context4.getString(R.string.labl_ok), new DialogSettingsOrDelegateListener(context4, 0));
                builder3.show();
                return;
            }
            AlertDialog.Builder builder4 = new AlertDialog.Builder(context4);
            String string5 = context4.getString(R.string.labl_set_as);
            builder4.setTitle(string5);
            // The first entry starts checked. No item listener is set, so ConvertClickListener
            // receives only the file and the context.
            builder4.setSingleChoiceItems(context4.getResources().getTextArray(R.array.setas_array), 0, null);
            builder4.setPositiveButton(context4.getString(R.string.labl_set), new ConvertClickListener(target, context4));
            builder4.setNegativeButton(context4.getString(R.string.labl_cancel), null);
            builder4.show();
            return;
        }
        if (itemId == R.id.actionshare) {
            Context context5 = adapter.context;
            String path2 = fileRef.element.getPath();
            int i3 = videoPojoConverting.endTime;
            try {
                // The content Uri is looked up by path. If it is not found, requireNonNull throws,
                // the exception is caught and nothing is shared.
                Uri shareUri = MediaUtils.findUriByName(path2);
                Objects.requireNonNull(shareUri);
                Intent intent = i3 != 2 ? new Intent("android.intent.action.SEND").setType("audio/*") : new Intent("android.intent.action.SEND").setType("video/*");
                intent.putExtra("android.intent.extra.STREAM", shareUri);
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
                // read the shared Uri.
                intent.addFlags(1);
                context5.startActivity(Intent.createChooser(intent, context5.getString(R.string.labl_share_with)));
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
    }
}
