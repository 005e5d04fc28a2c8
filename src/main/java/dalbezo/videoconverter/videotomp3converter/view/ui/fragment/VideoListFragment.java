package dalbezo.videoconverter.videotomp3converter.view.ui.fragment;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

import app.adapter.AudioAdapter;
import app.adapter.VideoAdapter;
import app.convert.dialog.SelectedVideoListDialog;
import app.convert.list.AudioFolderAdapter;
import app.convert.list.FolderListAdapter;
import app.databinding.VideoListLayoutBinding;
import app.db.DispatchRunnable;
import app.listener.BackButtonListener;
import app.listener.BaseThemedFragment;
import app.listener.PickMediaClickListener;
import app.listener.SearchClearClickListener;
import app.listener.SearchTextWatcher;
import app.listener.SelectionToggleClickListener;
import app.listener.VideoListActionClickListener;
import app.listener.VideoListFabClickListener;
import app.listener.VideoListResultListener;
import app.media.MultiTaskHandler;
import app.media.convert.MediaUtils;
import converter.ConverterActivity;
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity;
import com.arthenica.ffmpegkit.MediaInformation;
import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.model.pojo.AudioListInfo;
import dalbezo.videoconverter.videotomp3converter.model.pojo.AudioPojo;
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;
import dalbezo.videoconverter.videotomp3converter.model.pojo.VideoListInfo;
import dalbezo.videoconverter.videotomp3converter.model.pojo.VideoPojo;

/**
 * The device media browser opened from a home card. "type" is the card: 1 video to audio, 2 video
 * cutter, 3 audio cutter, 4 audio merge. Types 1 and 2 list videos, 3 and 4 audios, newest first,
 * one folder at a time; the folder panel starts with the recent row. Types 1 and 4 select up to 10
 * files and confirm them together, types 2 and 3 go on with the tapped file.
 */
public final class VideoListFragment extends BaseThemedFragment implements SelectedVideoListDialog.SelectedVideoListener {
    public static final int DEFAULT_POSITION = 0;
    public static final int MAX_SELECTION = 10;

    public VideoListLayoutBinding binding;
    public int listType = 1;
    /** True while the folder panel is open. */
    public boolean selectionMode;
    public int requestCode = 1005;
    public VideoAdapter videoAdapter;
    public AudioAdapter audioAdapter;
    public FolderListAdapter folderListAdapter;
    public AudioFolderAdapter audioFolderAdapter;
    public ActivityResultLauncher<Intent> videoPickLauncher;
    public ActivityResultLauncher<Intent> audioPickLauncher;
    public ArrayList<String> selectedFilePaths = new ArrayList<>();
    public ArrayList<VideoPojo> videoPojoList = new ArrayList<>();
    public int infoCounter;
    public MediaInformation currentMediaFile;
    /** The video row whose info is being read before it goes on alone. */
    private VideoPojo tappedVideo;
    /** The selected-list dialog last opened; its buttons and rows call back here. */
    public SelectedVideoListDialog selectedVideoListDialog;
    /** The files of the selected list whose "add" opened the picker. */
    private LinkedList<ConvertPojo> addingTo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoPickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiTaskHandler(this, 13));
        audioPickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiTaskHandler(this, 13));
    }

    @Override
    public void initViews() {
        binding = (VideoListLayoutBinding) getBinding();
        Bundle args = getArguments();
        listType = args != null ? args.getInt("type", 1) : 1;
        binding.rlSearch.setVisibility(View.GONE);
        setSelectionUi(true);
        binding.txtCount.setVisibility(View.GONE);
        binding.imgMulti.setVisibility(View.GONE);
        binding.imgBack.setOnClickListener(new BackButtonListener(this));
        binding.imgSearch.setOnClickListener(v -> {
            boolean open = binding.rlSearch.getVisibility() == View.VISIBLE;
            binding.rlSearch.setVisibility(open ? View.GONE : View.VISIBLE);
            if (open) {
                binding.edtTextSearch.setText("");
            }
        });
        binding.imgBackSearch.setOnClickListener(new VideoListFabClickListener(this));
        binding.edtTextSearch.addTextChangedListener(new SearchTextWatcher(this));
        binding.imgCross.setOnClickListener(new SearchClearClickListener(this));
        binding.fabFilter.setOnClickListener(new SelectionToggleClickListener(this));
        binding.rlDropdown.setOnClickListener(new VideoListActionClickListener(this, 0));
        binding.imgBackFolderList.setOnClickListener(new VideoListActionClickListener(this, 0));
        binding.imgMulti.setOnClickListener(new VideoListActionClickListener(this, 1));
        binding.imgMore.setOnClickListener(new PickMediaClickListener(this));
        binding.recycleViewVideoList.setLayoutManager(listType == 1 || listType == 2
                ? new GridLayoutManager(requireActivity(), 3) : new LinearLayoutManager(requireActivity()));
        binding.recycleViewFolderList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The catalogue is read once the screen is laid out.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 8), 300L);
    }

    /** Row 0 stands for the recent row; then each folder once, in the order of its newest file. */
    private static ArrayList<File> folderRows(List<String> paths) {
        LinkedHashSet<String> folders = new LinkedHashSet<>();
        for (String path : paths) {
            folders.add(path.lastIndexOf('/') > 0 ? path.substring(0, path.lastIndexOf('/')) : "");
        }
        ArrayList<File> rows = new ArrayList<>();
        rows.add(new File(""));
        for (String folder : folders) {
            rows.add(new File(folder));
        }
        return rows;
    }

    public void showVideos(VideoListInfo info) {
        videoAdapter = new VideoAdapter(requireActivity());
        videoAdapter.setSelectable(listType == 1);
        videoAdapter.setListener(new VideoAdapter.OnVideoClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                VideoPojo video = videoAdapter.getFilesList().get(position);
                if (listType == 1) {
                    updateCount(countSelected());
                } else if (!video.checked) {
                    tappedVideo = video;
                    loadVideoInfo(video.path, false);
                }
            }

            @Override
            public void onItemLongClick(View itemView, int position) {
            }
        });
        binding.recycleViewVideoList.setAdapter(videoAdapter);
        folderListAdapter = new FolderListAdapter(requireActivity());
        folderListAdapter.files = folderRows(info.selectedNames);
        folderListAdapter.listener = this::openFolder;
        showVideoList();
        openFolder(null, 0);
    }

    public void showAudios(AudioListInfo info) {
        audioAdapter = new AudioAdapter(requireActivity());
        audioAdapter.setShowDuration(listType == 4);
        audioAdapter.setListener((itemView, position) -> onAudioClick(audioAdapter.getFilesList().get(position)));
        binding.recycleViewVideoList.setAdapter(audioAdapter);
        audioFolderAdapter = new AudioFolderAdapter(requireActivity());
        audioFolderAdapter.files = folderRows(info.audioPaths);
        audioFolderAdapter.listener = this::openFolder;
        showFolderList();
        openFolder(null, 0);
    }

    /** Puts the audio folders in the folder panel. */
    public void showFolderList() {
        binding.recycleViewFolderList.setAdapter(audioFolderAdapter);
    }

    /** Puts the video folders in the folder panel. */
    public void showVideoList() {
        binding.recycleViewFolderList.setAdapter(folderListAdapter);
    }

    /** Fills the list with one folder's files (row 0: all, newest first) and closes the panel. */
    private void openFolder(View view, int position) {
        boolean audio = listType == 3 || listType == 4;
        File row = (audio ? audioFolderAdapter.files : folderListAdapter.files).get(position);
        List<String> paths = position == 0
                ? (audio ? audioFolderAdapter.recentFiles : folderListAdapter.recentFiles)
                : (audio ? audioFolderAdapter.folderMap : folderListAdapter.folderMap).get(row.getPath());
        binding.txtDropdown.setText(position == 0 ? getString(audio ? R.string.labl_recent_audio : R.string.labl_recent) : row.getName());
        exitSelection();
        if (audio) {
            ArrayList<AudioPojo> items = new ArrayList<>();
            for (String path : paths) {
                Integer duration = HomeActivity.selectedAudioList.sizeMap.get(path);
                items.add(new AudioPojo(path, duration == null ? 0 : duration, 0L, false, 0));
            }
            audioAdapter.setItems(items);
        } else {
            ArrayList<VideoPojo> items = new ArrayList<>();
            for (String path : paths) {
                Integer duration = HomeActivity.videoListInfo.widths.get(path);
                int ms = duration == null ? 0 : duration;
                File file = new File(path);
                // A file that is gone, empty, or whose duration could not be read is marked.
                items.add(new VideoPojo(path, false, ms, ms <= 0 || !file.isFile() || file.length() == 0, null));
            }
            videoAdapter.setItems(items);
        }
        if (view != null && selectionMode) {
            binding.fabFilter.performClick();
        }
    }

    private void onAudioClick(AudioPojo audio) {
        if (listType != 4) {
            ArrayList<VideoPojo> one = new ArrayList<>();
            one.add(new VideoPojo(audio.filePath, true, audio.mediaType, false, null));
            confirmVideos(one, false);
            return;
        }
        // The sequence number is the merge order; unselecting closes the gap behind it.
        if (audio.enabled) {
            for (AudioPojo other : audioAdapter.getAllFilesList()) {
                if (other.enabled && other.sortOrder > audio.sortOrder) {
                    other.sortOrder--;
                }
            }
            audio.enabled = false;
            audio.sortOrder = 0;
            audioAdapter.setSelectedCount(audioAdapter.getSelectedCount() - 1);
        } else if (audioAdapter.getSelectedCount() < MAX_SELECTION) {
            audio.enabled = true;
            audioAdapter.setSelectedCount(audioAdapter.getSelectedCount() + 1);
            audio.sortOrder = audioAdapter.getSelectedCount();
        }
        audioAdapter.notifyDataSetChanged();
        updateCount(audioAdapter.getSelectedCount());
    }

    private int countSelected() {
        int count = 0;
        for (VideoPojo video : videoAdapter.getAllFilesList()) {
            if (video.selected) {
                count++;
            }
        }
        return count;
    }

    /** The count label shows "n/10" while anything is selected; it then confirms on imgMore. */
    private void updateCount(int count) {
        if (count == 0) {
            exitSelection();
            return;
        }
        binding.txtCount.setText(count + "/" + MAX_SELECTION);
        binding.txtCount.setVisibility(View.VISIBLE);
        binding.imgMulti.setVisibility(View.VISIBLE);
    }

    /** Clears every selection and hides the count. */
    public void exitSelection() {
        if (videoAdapter != null) {
            for (VideoPojo video : videoAdapter.getAllFilesList()) {
                video.selected = false;
            }
            videoAdapter.notifyDataSetChanged();
        }
        if (audioAdapter != null) {
            for (AudioPojo audio : audioAdapter.getAllFilesList()) {
                audio.enabled = false;
                audio.sortOrder = 0;
            }
            audioAdapter.setSelectedCount(0);
            audioAdapter.notifyDataSetChanged();
        }
        binding.txtCount.setVisibility(View.GONE);
        binding.imgMulti.setVisibility(View.GONE);
    }

    /** Opens the folder panel when it was closed, closes it when it was open. */
    public void setSelectionUi(boolean wasOpen) {
        binding.cardFolderList.setVisibility(wasOpen ? View.GONE : View.VISIBLE);
        binding.recycleViewFolderList.setVisibility(wasOpen ? View.GONE : View.VISIBLE);
    }

    public void loadVideoInfo(String path, boolean picked) {
        ((ConverterActivity) requireActivity()).loadMediaInfo(path, new VideoListResultListener(this, picked, path));
    }

    /** The tapped video goes on when its duration can be read; otherwise it is marked. */
    public void handleVideoInfo(MediaInformation mediaFile) {
        VideoPojo video = tappedVideo;
        if (video == null) {
            return;
        }
        currentMediaFile = mediaFile;
        try {
            video.position = ((int) Double.parseDouble(mediaFile.getDuration())) * 1000;
            video.label = new Gson().toJson(mediaFile);
        } catch (Exception e) {
            video.checked = true;
            videoAdapter.notifyDataSetChanged();
            return;
        }
        ArrayList<VideoPojo> one = new ArrayList<>();
        one.add(video);
        confirmVideos(one, false);
    }

    /** The system picker's result: videos have their info read first, audios go on at once. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        selectedFilePaths.clear();
        videoPojoList.clear();
        infoCounter = 0;
        for (Uri uri : uris) {
            String path = MediaUtils.getFilePath(requireActivity(), uri);
            if (!TextUtils.isEmpty(path)) {
                selectedFilePaths.add(path);
            }
        }
        if (selectedFilePaths.isEmpty()) {
            return;
        }
        if (listType == 1 || listType == 2) {
            loadVideoInfo(selectedFilePaths.get(0), true);
            return;
        }
        for (String path : selectedFilePaths) {
            Integer duration = HomeActivity.selectedAudioList.sizeMap.get(path);
            videoPojoList.add(new VideoPojo(path, true, duration == null ? 0 : duration, false, null));
        }
        confirmVideos(videoPojoList, true);
    }

    /**
     * Goes on with the chosen files as the card's type says: one file to convert opens the
     * converter, several (and any merge) the selected-list dialog; the cutters take the first file.
     * An empty list stands for the audios selected in the list.
     */
    public void confirmVideos(List<VideoPojo> list, boolean picked) {
        ArrayList<VideoPojo> items = new ArrayList<>(list);
        if (items.isEmpty() && audioAdapter != null) {
            ArrayList<AudioPojo> chosen = new ArrayList<>();
            for (AudioPojo audio : audioAdapter.getAllFilesList()) {
                if (audio.enabled) {
                    chosen.add(audio);
                }
            }
            chosen.sort(Comparator.comparingInt(audio -> audio.sortOrder));
            for (AudioPojo audio : chosen) {
                items.add(new VideoPojo(audio.filePath, true, audio.mediaType, false, null));
            }
        }
        if (items.isEmpty()) {
            return;
        }
        // Files picked through "add" follow those the list had.
        LinkedList<ConvertPojo> kept = picked && addingTo != null ? addingTo : new LinkedList<>();
        addingTo = null;
        if (listType == 4 || (listType == 1 && items.size() + kept.size() > 1)) {
            SelectedVideoListDialog dialog = new SelectedVideoListDialog();
            dialog.selectedItems.addAll(kept);
            for (VideoPojo video : items) {
                ConvertPojo convertPojo = new ConvertPojo();
                convertPojo.type = listType == 4 ? 4 : 1;
                convertPojo.sourcePath = video.path;
                convertPojo.title = new File(video.path).getName();
                convertPojo.totalDuration = video.position;
                convertPojo.mediaInformation = video.label;
                dialog.selectedItems.add(convertPojo);
            }
            dialog.listener = this;
            selectedVideoListDialog = dialog;
            dialog.show(getChildFragmentManager(), "SelectedVideoListDialog");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("path", items.get(0).path);
        bundle.putBoolean("isreturn", false);
        bundle.putInt("type", listType);
        int action = listType == 2 ? R.id.toVideoCutterFragment
                : listType == 3 ? R.id.toAudioCutterFragment : R.id.toPelroLinFragment;
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(action, bundle);
    }

    /**
     * The dialog's main button. Merge files become one job; videos become one job each, with the
     * options set on the converter screen or else the converter's defaults. The last job opens
     * the progress screen.
     */
    @Override
    public void onMergeClick() {
        LinkedList<ConvertPojo> items = selectedVideoListDialog.selectedItems;
        selectedVideoListDialog.dismiss();
        if (items.get(0).type == 4) {
            MultiConvertingFragment.startConverting(requireActivity(), ConverterActivity.buildMergeCommand(items));
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            ConvertPojo convertPojo = items.get(i);
            if (TextUtils.isEmpty(convertPojo.commandString)) {
                String name = new File(convertPojo.sourcePath).getName();
                name = name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name;
                convertPojo.renamedFileName = name;
                convertPojo.timeLeft = getString(R.string.labl_waiting);
                convertPojo.format = ".m4a";
                convertPojo.title = name + ".m4a";
                convertPojo.outputUri = MediaUtils.createMediaUri(requireActivity(), 1, name, ".m4a").toString();
                ConverterActivity.buildAudioConversionCommand(convertPojo);
            }
            if (i < items.size() - 1) {
                convertPojo.status = 0;
                ((ConverterActivity) requireActivity()).getDatabase().convertDao().onConvertStarted(convertPojo);
            } else {
                MultiConvertingFragment.startConverting(requireActivity(), convertPojo);
            }
        }
    }

    /**
     * Adds files from the system picker: the list's files stay, with their options, and the
     * picked ones follow them in a new list.
     */
    @Override
    public void onAddClick() {
        addingTo = selectedVideoListDialog.selectedItems;
        selectedVideoListDialog.dismiss();
        // With nothing selected, imgMore opens the picker.
        exitSelection();
        binding.imgMore.performClick();
    }

    /** Opens the converter for this row's own item; its OK button comes back to the dialog. */
    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isreturn", true);
        bundle.putParcelable("data", selectedVideoListDialog.selectedItems.get(position));
        bundle.putInt("type", listType);
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.toPelroLinFragment, bundle);
    }

    /** The row's more button takes the file off the list. */
    @Override
    public void onItemLongClick(View view, int position) {
        selectedVideoListDialog.removeItem(position);
    }
}
