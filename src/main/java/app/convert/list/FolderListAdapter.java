/*
 * Shows video folders as RecyclerView rows, each with a name, a "(n Video)" count and a Glide
 * thumbnail taken from the folder's first path. Row 0 always shows the recent label, with
 * recentFiles as its list; every other row uses the list that folderMap holds for its File path.
 * The constructor shares folderMap and recentFiles with HomeActivity.videoListInfo, and the caller
 * fills files. Clicks go to a ClickListenerWrapper built with this adapter, the position and 1.
 */
package app.convert.list;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapter.ClickListenerWrapper;
import app.databinding.FolderItemLayoutBinding;
import app.media.convert.MediaUtils;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity;

public final class FolderListAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Keyed by File.getPath() of the entries in files; each value's first element feeds
     * MediaUtils.getUriByKey to pick the thumbnail.
     */
    public HashMap<String, List<String>> folderMap = new HashMap<>();
    
    public List<String> recentFiles = new ArrayList<>();
    /**
     * Index 0 must exist so that the recent row is counted, but its File is not read.
     */
    public ArrayList<File> files = new ArrayList<>();
    public OnFolderClickListener listener;

    public interface OnFolderClickListener {
        void onItemClick(View view, int position);
    }

    public static final class FolderViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public FolderViewHolder(View view) {
            super(view);
            this.binding = DataBindingUtil.bind(view);
        }
    }

    public FolderListAdapter(Context context) {
        this.context = context;
        // Display metrics are read here but not kept
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= 30) {
                // If context is not an Activity, the cast throws and the catch below swallows it.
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

        // Plain assignment, so these fields share the objects held by HomeActivity.videoListInfo
        // rather than copies.
        this.folderMap = HomeActivity.videoListInfo.folderVideos;
        this.recentFiles = HomeActivity.videoListInfo.selectedNames;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.files.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_folder, parent, false);
        return new FolderViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder folderItemHolder = (FolderViewHolder) holder;
        File mFile = files.get(position);
        FolderItemLayoutBinding mBinding = (FolderItemLayoutBinding) folderItemHolder.binding;
        try {
            String mFileName = "";
            if (position == 0) {
                mFile = new File(this.context.getString(R.string.labl_recent));
                String mFolderName = mFile.getName();

                // With 5 recent paths, the count text becomes "(5 Video)".
                mFileName += recentFiles.size();
                mBinding.txtFolderName.setText(mFolderName);
                mBinding.txtVideoCount.setText("(" + mFileName + " Video)");

                String mPath = null;
                Uri mUri = null;

                // With an empty recentFiles this throws IndexOutOfBoundsException, caught by the
                // outer handler after the name and count are already set.
                mPath = recentFiles.get(0);
                mUri = MediaUtils.getUriByKey(mPath);
                // With no Uri, no Glide load is started, so a recycled row can keep the previous
                // thumbnail.
                if (mUri != null) {
                    ImageView imageView = mBinding.imgFirstImage;

                    RequestOptions options = new RequestOptions();
                    // Shown while the image loads and in place of it if loading fails.
                    options.placeholder(R.drawable.outline_movie_creation_24);
                    options.error(R.drawable.outline_movie_creation_24);

                    options.centerCrop();
                    // lock makes the options object immutable, so later calls on it cannot change
                    // it.
                    options.lock();
                    RequestManager manager = Glide.with(imageView.getContext());
                    // applyDefaultRequestOptions changes defaults shared by every load from this
                    // manager, so the lock keeps concurrent binds from interleaving; every bind
                    // applies the same options again.
                    synchronized(manager) {
                        manager.applyDefaultRequestOptions(options);
                    }
                    manager.load(mUri).into(imageView);
                }

            }
            else {
                // A path missing from folderMap gives null here, and size() throws into the outer
                // catch before any text is set.
                List<String> list = folderMap.get(mFile.getPath());
                String folderName = mFile.getName();
                mFileName += list.size();

                // This inner handler catches list.get(0) on an empty list after the name and count
                // are already shown, so only the thumbnail is skipped.
                try {
                    mFile = new File(folderName);
                    mBinding.txtFolderName.setText(mFile.getName());
                    mBinding.txtVideoCount.setText("(" + mFileName + " Video)");
                    String mPath = list.get(0);
                    Uri mUri = MediaUtils.getUriByKey(mPath);
                    if (mUri != null) {
                        ImageView imageView = mBinding.imgFirstImage;

                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.drawable.outline_movie_creation_24);
                        options.error(R.drawable.outline_movie_creation_24);

                        options.centerCrop();
                        options.lock();
                        RequestManager manager = Glide.with(imageView.getContext());
                        synchronized(manager) {
                            manager.applyDefaultRequestOptions(options);
                        }
                        manager.load(mUri).into(imageView);
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Attached after both handlers, so rows that failed to bind are still clickable.
        holder.itemView.setOnClickListener(new ClickListenerWrapper(this, position, 1));
        holder.itemView.setId(position);
    }

}
