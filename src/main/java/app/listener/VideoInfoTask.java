/*
 * Runnable that handles one media-information result for VideoListFragment and steps through the
 * fragment's selectedFilePaths one path at a time. With success set, it adds a VideoPojo for the
 * path built from the MediaInformation. It then either asks loadVideoInfo for the next path or,
 * after the last one, appends the adapter's selected items and calls confirmVideos with true.
 * Without success, a non-null MediaInformation goes to handleVideoInfo. The fragment's infoCounter
 * is the shared cursor into selectedFilePaths.
 */
package app.listener;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.adapter.VideoAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.arthenica.ffmpegkit.MediaInformation;
import dalbezo.videoconverter.videotomp3converter.model.pojo.VideoPojo;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.VideoListFragment;

public final class VideoInfoTask implements Runnable {
    public final VideoListFragment fragment;
    public final MediaInformation mediaInfo;
    public final String path;
    /**
     * Chooses between the batch branch and the handleVideoInfo branch in run.
     */
    public final boolean success;

    public VideoInfoTask(boolean z, VideoListFragment videoListFragment, String str, MediaInformation mediaFile) {
        this.success = z;
        this.fragment = videoListFragment;
        this.path = str;
        this.mediaInfo = mediaFile;
    }

    @Override
    public final void run() {
        boolean z = this.success;
        VideoListFragment videoListFragment = this.fragment;
        String str = this.path;
        MediaInformation mediaFile = this.mediaInfo;
        Intrinsics.checkNotNullParameter(videoListFragment, "this$0");
        Intrinsics.checkNotNullParameter(str, "$path");
        if (z) {
            Intrinsics.checkNotNullExpressionValue(mediaFile, "mediaInformation");
            try {
                // Incremented first, so after the first result it is 1 and indexes the second
                // path. With three paths, results one and two request indices 1 and 2, and result
                // three raises it to 3 and takes the confirm branch.
                videoListFragment.infoCounter++;
                VideoAdapter videoAdapter = videoListFragment.videoAdapter;
                Intrinsics.checkNotNull(videoAdapter);
                videoAdapter.setCheckable(true);
                videoListFragment.currentMediaFile = mediaFile;
                // The whole MediaInformation is kept as JSON in the pojo's label.
                String json = new Gson().toJson(videoListFragment.currentMediaFile);
                VideoPojo videoPojo = new VideoPojo(null, false, 0, false, null, 31);
                videoPojo.path = str;
                MediaInformation mediaFile2 = videoListFragment.currentMediaFile;
                Intrinsics.checkNotNull(mediaFile2);
                String duration = mediaFile2.getDuration();
                Intrinsics.checkNotNullExpressionValue(duration, "mediaInformation!!.duration");
                // The duration string is parsed as a double, truncated by the int cast and
                // multiplied by 1000; for example "12.8" gives 12000. A non-numeric string throws,
                // the exception is printed, and the chain stops.
                videoPojo.position = ((int) Double.parseDouble(duration)) * 1000;
                videoPojo.checked = false;
                // Picked files enter the list selected and unchecked.
                videoPojo.selected = true;
                videoPojo.label = json;
                videoListFragment.videoPojoList.add(videoPojo);
                if (videoListFragment.infoCounter < videoListFragment.selectedFilePaths.size()) {
                    ArrayList<String> arrayList = videoListFragment.selectedFilePaths;
                    int i = videoListFragment.infoCounter;
                    String str2 = arrayList.get(i);
                    Intrinsics.checkNotNullExpressionValue(str2, "selectedFilepickerarrayL\u2026.get(counterGetvideoinfo)");
                    videoListFragment.loadVideoInfo(str2, true);
                } else {
                    VideoAdapter videoAdapter2 = videoListFragment.videoAdapter;
                    Intrinsics.checkNotNull(videoAdapter2);
                    List<VideoPojo> arrayList2 = videoAdapter2.getFilesList();
                    ArrayList<VideoPojo> arrayList3 = new ArrayList<>();
                    // Items already selected in the adapter are appended after the picked files,
                    // so confirmVideos gets the picked ones first.
                    for (VideoPojo videoPojo2 : arrayList2) {
                        if (videoPojo2.selected) {
                            arrayList3.add(videoPojo2);
                        }
                    }
                    if (arrayList3.size() > 0) {
                        videoListFragment.videoPojoList.addAll(arrayList3);
                    }
                    videoListFragment.confirmVideos(videoListFragment.videoPojoList, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mediaFile != null) {
            videoListFragment.handleVideoInfo(mediaFile);
        }
    }
}
