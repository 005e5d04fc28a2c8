/*
 * Combines two KingPojo persistence methods with media playback, track, sample-reading and
 * stream-opening methods in one contract; KingPojoDao implements it with working bodies only for
 * the persistence pair.
 */
package app.data;

import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.Bundle;

import androidx.media2.exoplayer.external.Format;
import androidx.media2.exoplayer.external.FormatHolder;

import androidx.media2.exoplayer.external.source.MediaPeriod;
import androidx.media2.exoplayer.external.source.MediaPeriodId;

import java.io.IOException;

import upstream.StreamSpec;

import dalbezo.videoconverter.videotomp3converter.model.pojo.KingPojo;

public interface MediaPlaybackControl {
    boolean isPlaying();
    int getIndexOf(long track_index);
    /**
     * insertKing and findKing store and look up a KingPojo; in KingPojoDao, findKing returns null
     * when no row matches.
     */
    void insertKing(KingPojo kingPojo);
    KingPojo findKing(boolean king);
    void sendCommand(String command, Bundle extras);
    PlaybackState getState();
    void setPosition(long resetPosition);
    void prepare() throws IOException;
    void setListener(MediaController.Callback listener);
    Format[] getTracks();
    MediaPeriod createPeriod(MediaPeriodId periodId);
    int readSample(FormatHolder formatHolder, buffers.InputFrame buffer, boolean formatRequired);
    long open(StreamSpec dataSpec) throws IOException;
}
