/*
 * Holds the state of a video list screen: selected paths and names, an ids list, and string-keyed
 * maps of per-item durations, titles, widths, heights, indices, ranks, URIs and per-folder path
 * and video lists. Only the three lists travel through a Parcel, written and read in the order
 * selectedPaths, selectedNames, ids. Every map comes back empty from the Parcel constructor.
 * clearAll empties every collection except ids, so it needs all of them to be non-null.
 */
package dalbezo.videoconverter.videotomp3converter.model.pojo;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VideoListInfo implements Parcelable {
    /**
     * The no-argument constructor does not set this, so it stays null until it is assigned or read
     * from a Parcel; clearAll leaves it alone.
     */
    public List<String> ids;
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final VideoListInfoCreator CREATOR = new VideoListInfoCreator(null);
    public HashMap<String, Long> durations;
    public ArrayList<String> selectedNames;
    public ArrayList<String> selectedPaths;
    public HashMap<String, List<String>> folderPaths;
    public HashMap<String, List<String>> folderVideos;
    public HashMap<String, String> titles;
    public HashMap<String, Integer> widths;
    public HashMap<String, Integer> heights;
    public HashMap<String, Integer> indices;
    public HashMap<String, Integer> ranks;
    public HashMap<String, Uri> uris;

    /**
     * Gives every field except ids a fresh empty collection, so clearAll works on a new instance.
     */
    public VideoListInfo() {
        new HashMap<>();
        this.selectedPaths = new ArrayList<>();
        this.selectedNames = new ArrayList<>();
        this.folderPaths = new HashMap<>();
        this.folderVideos = new HashMap<>();
        this.durations = new HashMap<>();
        this.titles = new HashMap<>();
        this.widths = new HashMap<>();
        this.heights = new HashMap<>();
        this.indices = new HashMap<>();
        this.ranks = new HashMap<>();
        this.uris = new HashMap<>();
    }

    public VideoListInfo(Parcel parcel) {
        // Runs the no-argument constructor first so the maps are non-null; the three list reads
        // must keep the order that writeToParcel uses.
        this();
        new HashMap<>();
        this.selectedPaths = parcel.createStringArrayList();
        this.selectedNames = parcel.createStringArrayList();
        this.ids = parcel.createStringArrayList();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the three lists. A list written as null reads back as null, and clearAll then
     * throws at its null check.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeStringList(this.selectedPaths);
        parcel.writeStringList(this.selectedNames);
        parcel.writeStringList(this.ids);
    }

    /**
     * Each collection is null-checked before it is cleared, so a null field throws rather than
     * being skipped. The checks run in sequence, so collections earlier in the sequence are
     * already cleared when one throws.
     */
    public final void clearAll() {
        ArrayList<String> arrayList = this.selectedNames;
        Intrinsics.checkNotNull(arrayList);
        arrayList.clear();

        ArrayList<String> arrayList2 = this.selectedPaths;
        Intrinsics.checkNotNull(arrayList2);
        arrayList2.clear();

        HashMap<String, Long> hashMap = this.durations;
        Intrinsics.checkNotNull(hashMap);
        hashMap.clear();

        HashMap<String, Integer> hashMap2 = this.ranks;
        Intrinsics.checkNotNull(hashMap2);
        hashMap2.clear();

        HashMap<String, Integer> hashMap3 = this.indices;
        Intrinsics.checkNotNull(hashMap3);
        hashMap3.clear();

        HashMap<String, Integer> hashMap4 = this.heights;
        Intrinsics.checkNotNull(hashMap4);
        hashMap4.clear();

        HashMap<String, Integer> hashMap5 = this.widths;
        Intrinsics.checkNotNull(hashMap5);
        hashMap5.clear();

        HashMap<String, String> hashMap6 = this.titles;
        Intrinsics.checkNotNull(hashMap6);
        hashMap6.clear();

        HashMap<String, List<String>> hashMap7 = this.folderVideos;
        Intrinsics.checkNotNull(hashMap7);
        hashMap7.clear();

        HashMap<String, List<String>> hashMap8 = this.folderPaths;
        Intrinsics.checkNotNull(hashMap8);
        hashMap8.clear();

        HashMap<String, Uri> hashMap9 = this.uris;
        Intrinsics.checkNotNull(hashMap9);
        hashMap9.clear();
    }

    public static final class VideoListInfoCreator implements Parcelable.Creator {
        /**
         * The marker argument is ignored; CREATOR passes null.
         */
        public VideoListInfoCreator(DefaultConstructorMarker marker) {
        }

        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new VideoListInfo(parcel);
        }

        public Object[] newArray(int size) {
            return new VideoListInfo[size];
        }
    }
}
