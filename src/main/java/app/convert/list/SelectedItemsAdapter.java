/*
 * Binds ConvertPojo items to RecyclerView rows that show a title, a "size | duration" line, a
 * thumbnail and edit and more buttons. The text colour follows ApplicationLoader.isDarkTheme. For
 * items whose type is not 4, a Glide thumbnail is loaded from sourcePath and the edit button is
 * shown; type 4 gets a fixed audio icon and no edit button. A tap on the row goes through
 * ClickListenerWrapper mode 2, and a tap on the more button goes through ItemClickListener2 mode 1
 * to onItemSelect.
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
import java.util.List;

import app.adapter.ClickListenerWrapper;
import app.databinding.ConvertItemBinding;
import app.media.convert.MediaUtils;

import androidx.databinding.DataBindingUtil;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;
import dalbezo.videoconverter.videotomp3converter.view.application.ApplicationLoader;

public final class SelectedItemsAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Checked by ItemClickListener2 before it forwards more-button clicks; it does not affect the
     * row click.
     */
    public boolean enabled = true;
    /**
     * Filled by the caller; the constructor leaves it empty, so the list shows nothing until items
     * are set and the adapter is told of the change.
     */
    public List<ConvertPojo> items = new ArrayList<>();
    public OnSelectedItemListener listener;

    public interface OnSelectedItemListener {
        void onItemClick(View view, int position);

        void onItemSelect(View view, int position);
    }

    public static final class SelectedViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public SelectedViewHolder(View view) {
            super(view);
            this.binding = DataBindingUtil.bind(view);
        }
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SelectedViewHolder selectedViewHolder = (SelectedViewHolder) holder;
        final ConvertPojo convertPojo = this.items.get(position);
        ConvertItemBinding convertItemBinding = (ConvertItemBinding) selectedViewHolder.binding;
        try {
            String str = convertPojo.sourcePath;
            File file = new File(str);
            long durationInSeconds = convertPojo.totalDuration;
            convertItemBinding.nameText.setText(convertPojo.title);
            // File.length() returns 0 for a path that does not exist, so a missing source still
            // gets a size text.
            String mSize = MediaUtils.formatFileSizeShort(file.length());
            long mTotalSec = durationInSeconds;
            // The cast to int wraps for durations above Integer.MAX_VALUE seconds.
            String mDuration = MediaUtils.formatSeconds((int) mTotalSec);
            convertItemBinding.videoSizeText.setText(mSize + " | " + mDuration);

            // Both colours are set on every bind because recycled rows keep whatever colour they
            // had before.
            if (ApplicationLoader.isDarkTheme) {
                convertItemBinding.nameText.setTextColor(ContextCompat.getColor(this.context, R.color.white));
                convertItemBinding.videoSizeText.setTextColor(ContextCompat.getColor(this.context, R.color.white));
            }
            else {
                convertItemBinding.nameText.setTextColor(ContextCompat.getColor(this.context, R.color.black));
                convertItemBinding.videoSizeText.setTextColor(ContextCompat.getColor(this.context, R.color.black));
            }

            String mPath = "";
            Uri mUri = null;

            if (convertPojo.type != 4) {
                mPath = convertPojo.sourcePath;
                mUri = MediaUtils.getUriByKey(mPath);
                // Without a Uri no load starts, and the recycled ImageView keeps its previous
                // image.
                if (mUri != null) {
                    ImageView imageView = convertItemBinding.firstImage;
                    try {
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.drawable.outline_audiotrack_24);
                        options.error(R.drawable.outline_audiotrack_24);

                        options.centerCrop();
                        options.lock();
                        RequestManager manager = Glide.with(imageView.getContext());
                        // applyDefaultRequestOptions changes shared defaults on the manager, so
                        // each bind locks it and applies the options again.
                        synchronized(manager) {
                            manager.applyDefaultRequestOptions(options);
                        }
                        manager.load(mUri).into(imageView);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // 0 is View.VISIBLE and 8 below is View.GONE, so type 4 rows give up the edit
                // button's space.
                convertItemBinding.editButton.setVisibility(0);
            }
            else {
                convertItemBinding.firstImage.setImageResource(R.drawable.outline_audiotrack_24);
                convertItemBinding.editButton.setVisibility(8);
            }
            // These listeners are set inside the try, so any exception earlier in the bind leaves
            // the previous row's listeners on a recycled view.
            convertItemBinding.rootLayout.setOnClickListener(new ClickListenerWrapper(this, position, 2));
            convertItemBinding.moreButton.setOnClickListener(new ItemClickListener2(this, position, 1));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when binding failed, so the view id always matches the current position.
        holder.itemView.setId(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_selected, parent, false);
        return new SelectedViewHolder(inflate);
    }

    public SelectedItemsAdapter(Context context) {
        this.context = context;

        // Display metrics are read here but not kept
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= 30) {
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
    }

}
