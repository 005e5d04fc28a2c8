/*
 * Click handler for a row's main area. In selection mode it flips the row's finished flag, redraws
 * the list and notifies the adapter's optional ItemClickListener. Otherwise it opens the file, but
 * only for rows whose startTime is 2.
 */
package app.convert.list;

import android.view.View;

import app.media.convert.MediaUtils;
import dalbezo.videoconverter.videotomp3converter.model.pojo.VideoPojoConverting;

public final class SelectClickListener implements View.OnClickListener {
    public final ConvertListAdapter adapter;
    public final int position;
    public final VideoPojoConverting data;

    public SelectClickListener(ConvertListAdapter convertListAdapter, int i, VideoPojoConverting videoPojoConverting) {
        this.adapter = convertListAdapter;
        this.position = i;
        this.data = videoPojoConverting;
    }

    @Override
    public final void onClick(View view) {
        ConvertListAdapter convertListAdapter = this.adapter;
        int i = this.position;
        VideoPojoConverting videoPojoConverting = this.data;
        try {
            // This mirrors the non-zero mode of ItemActionListener, so either view toggles the
            // same flag.
            if (convertListAdapter.selectionEnabled) {
                convertListAdapter.modelList.get(i).finished = !convertListAdapter.modelList.get(i).finished;
                convertListAdapter.notifyDataSetChanged();
                ConvertListAdapter.ItemClickListener itemClickListener = convertListAdapter.listener;
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, i);
                }
            } else if (convertListAdapter.modelList.get(i).startTime == 2) {
                // The path and media kind come from the data object given at construction, not
                // from a fresh read of modelList.
                MediaUtils.openMedia(convertListAdapter.context, videoPojoConverting.path, videoPojoConverting.endTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
