/*
 * Shows audio folders as RecyclerView rows, one row per entry in files, each with a folder title
 * and an item count in parentheses. Row 0 is always the recent-audio row: its title comes from a
 * string resource and its count from recentFiles. Every other row looks up its File path in
 * folderMap and shows the size of that list. The constructor shares folderMap and recentFiles with
 * HomeActivity.selectedAudioList, while files is filled by the caller. A click goes through
 * ItemClickListener2 in mode 0, which calls listener.
 */
package app.convert.list;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.SimpleTextBindingBase;

import androidx.databinding.DataBindingUtil;

import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity;

public final class AudioFolderAdapter extends RecyclerView.Adapter {

    /**
     * Must be an Activity for the constructor's display cast to work, and it is used to read the
     * recent-row label in onBindViewHolder.
     */
    public Context context;
    /**
     * Keyed by File.getPath(). After construction this is the same map object as
     * HomeActivity.selectedAudioList.artistLists, so changes on either side are visible to both.
     */
    public HashMap<String, List<String>> folderMap = new HashMap<>();
    public List<String> recentFiles = new ArrayList<>();
    /**
     * Sets the row count, and index 0 needs an entry even though its File is never read, because
     * that row is replaced by the recent label.
     */
    public ArrayList<File> files = new ArrayList<>();
    /**
     * When this is null, clicks are dropped silently by ItemClickListener2.
     */
    public OnAudioFolderClickListener listener;

    public interface OnAudioFolderClickListener {
        void onItemClick(View view, int position);
    }

    public static final class AudioFolderViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public AudioFolderViewHolder(View view) {
            super(view);
            this.binding = DataBindingUtil.bind(view);
        }
    }

    @Override
    public long getItemId(int i) {
        // The id is only the position, so it stays the same for a slot even when the item in that
        // slot changes.
        return i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_folder_audio, parent, false);
        return new AudioFolderViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }

    public AudioFolderAdapter(final Context context) {
        this.context = context;

        // Display metrics are read here but not kept
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= 30) {
                // A context that is not an Activity throws ClassCastException here, which the
                // catch below swallows.
                Display display = ((Activity) context).getDisplay();
                if (display != null) {
                    display.getRealMetrics(metrics);
                }
            } else {
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.folderMap = HomeActivity.selectedAudioList.artistLists;
        this.recentFiles = HomeActivity.selectedAudioList.audioPaths;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AudioFolderViewHolder folderItemHolder = (AudioFolderViewHolder) holder;
        File mFile = files.get(position);
        SimpleTextBindingBase mBinding = (SimpleTextBindingBase) folderItemHolder.binding;
        try {
            String mFileName = "";
            if (position == 0) {
                // getName on a label with no separator returns the whole label, so the title is
                // the resource text itself.
                mFile = new File(context.getString(R.string.labl_recent_audio));
                String mFolderName = mFile.getName();
                // Appending an int to "" turns it into text, so 12 recent paths give "(12)".
                mFileName += recentFiles.size();
                mBinding.txttitle.setText(mFolderName);
                mBinding.txtvalue.setText("(" + mFileName + ")");
            }
            else {
                // A path missing from folderMap gives null, and list.size() then throws; the catch
                // leaves the recycled row showing its old text.
                List<String> list = folderMap.get(mFile.getPath());
                String folderName = mFile.getName();
                mFileName += list.size();
                mFile = new File(folderName);

                mBinding.txttitle.setText(mFile.getName());
                mBinding.txtvalue.setText("(" + mFileName + ")");
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Set outside the try, so a row whose text failed to bind still responds to clicks.
        holder.itemView.setOnClickListener(new ItemClickListener2(this, position, 0));
        holder.itemView.setId(position);
    }

}
