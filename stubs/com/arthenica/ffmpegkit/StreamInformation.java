// Stand-in for FFmpegKit's StreamInformation (not served): one entry of ffprobe's "streams".
package com.arthenica.ffmpegkit;

import org.json.JSONObject;

public class StreamInformation {
    private final JSONObject jsonObject;

    public StreamInformation(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /** codec_type: "audio", "video" ... */
    public String getType() {
        return getStringProperty("codec_type");
    }

    public String getStringProperty(String key) {
        return jsonObject.optString(key, null);
    }

    public Long getNumberProperty(String key) {
        return jsonObject.has(key) ? jsonObject.optLong(key) : null;
    }
}
