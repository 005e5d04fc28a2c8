package app.data;

import android.os.Bundle;

import f1.n_2;

import h4.m_2;
import h4.p_2;

import java.io.IOException;

import k1.d_2;
import k1.g_2;
import k1.l_2;

import dalbezo.videoconverter.videotomp3converter.model.pojo.KingPojo;

/**
 * Playback calls and KingPojo storage share this interface. KingPojoDao serves only the storage
 * part and throws UnsupportedOperationException for the rest.
 */
public interface MediaPlaybackControl {
    boolean isPlaying();
    int getIndexOf(long track_index);
    void insertKing(KingPojo kingPojo);
    KingPojo findKing(boolean king);
    void sendCommand(String command, Bundle extras);
    l_2 getState();
    void setPosition(long resetPosition);
    void prepare() throws p3.b_2;
    void setListener(s7.a_2 listener);
    g_2[] getTracks();
    m_2 createPeriod(p_2 periodId);
    int readSample(n_2 formatHolder, i1.c_2 buffer, boolean formatRequired);
    long open(d_2 dataSpec) throws IOException;
}
