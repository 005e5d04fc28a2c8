// Stand-in for FFmpegKit's MediaInformation (not served): ffprobe's JSON (-show_format -show_streams) of one file.
package com.arthenica.ffmpegkit;

import java.util.List;

import org.json.JSONObject;

public class MediaInformation {
    private final JSONObject jsonObject;
    private final List<StreamInformation> streams;

    public MediaInformation(JSONObject jsonObject, List<StreamInformation> streams) {
        this.jsonObject = jsonObject;
        this.streams = streams;
    }

    /** format.duration in seconds, as ffprobe writes it ("5.000000"). */
    public String getDuration() {
        JSONObject format = jsonObject.optJSONObject("format");
        return format == null ? null : format.optString("duration", null);
    }

    /** format.tags (title, artist, album, genre ...). */
    public JSONObject getTags() {
        JSONObject format = jsonObject.optJSONObject("format");
        return format == null ? null : format.optJSONObject("tags");
    }

    public List<StreamInformation> getStreams() {
        return streams;
    }
}
