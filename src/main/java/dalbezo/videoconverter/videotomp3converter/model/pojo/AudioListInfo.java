/*
 * Holds an audio listing as two lists, audioPaths and audioNames, plus string-keyed maps of
 * per-item details such as duration, size, channels, cover, format, codec and uri, and lists of
 * genres and artists. The constructor creates those collections empty so callers can add to them
 * at once. clearLists empties them so one instance can be refilled. Across a Parcel, only
 * stringList is written and read back, through matching calls.
 */
package dalbezo.videoconverter.videotomp3converter.model.pojo;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AudioListInfo implements Parcelable {
    public ArrayList<String> audioPaths, audioNames;
    public HashMap<String, Uri> uriMap;
    public HashMap<String, String> coverMap;
    public HashMap<String, String> formatMap;
    public HashMap<String, String> codecMap;
    public HashMap<String, Long> timestampMap;
    public HashMap<String, String> titleMap;
    public HashMap<String, Integer> sizeMap;
    public HashMap<String, Integer> channelMap;
    public HashMap<String, List<String>> genreLists;
    public HashMap<String, List<String>> artistLists;
    public HashMap<String, Long> durationMap;

    public List<String> stringList;

    public static final Creator<AudioListInfo> CREATOR = new Creator<AudioListInfo>() {
        @Override
        public AudioListInfo createFromParcel(Parcel in) {
            AudioListInfo info = new AudioListInfo();
            // A new instance is made first, so the unparcelled object has the empty collections
            // from the constructor and only stringList filled in.
            info.stringList = in.createStringArrayList();
            return info;
        }

        @Override
        public AudioListInfo[] newArray(int size) {
            return new AudioListInfo[size];
        }
    };

    public AudioListInfo() {
        // created but never stored
        new HashMap<>();
        audioNames = new ArrayList<>();
        audioPaths = new ArrayList<>();
        genreLists = new HashMap<>();
        artistLists = new HashMap<>();
        durationMap = new HashMap<>();
        titleMap = new HashMap<>();
        sizeMap = new HashMap<>();
        channelMap = new HashMap<>();
        timestampMap = new HashMap<>();
        coverMap = new HashMap<>();
        coverMap = new HashMap<>();
        formatMap = new HashMap<>();
        codecMap = new HashMap<>();
        uriMap = new HashMap<>();
    }

    /**
     * Empties the collections in place rather than replacing them, so references that callers hold
     * stay valid and see the cleared contents.
     */
    public final void clearLists() {
        audioPaths.clear();
        audioNames.clear();
        durationMap.clear();
        channelMap.clear();
        sizeMap.clear();
        titleMap.clear();
        timestampMap.clear();
        coverMap.clear();
        artistLists.clear();
        genreLists.clear();
        formatMap.clear();
        codecMap.clear();
        uriMap.clear();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The single field written here is the single field CREATOR reads back; the two must stay
        // in step.
        dest.writeStringList(stringList);
    }
}
