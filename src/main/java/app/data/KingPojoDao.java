package app.data;

import android.database.Cursor;
import android.os.Bundle;

import f1.n_2;

import h4.m_2;
import h4.p_2;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import k1.g_2;
import k1.l_2;

import app.db.h_2;
import app.db.t_2;
import app.db.v_2;

import dalbezo.videoconverter.videotomp3converter.model.pojo.KingPojo;

/**
 * Only insertKing and findKing work; every other method throws UnsupportedOperationException.
 */
public final class KingPojoDao implements MediaPlaybackControl {
    public final t_2 database;
    public final h_2 insertionAdapter;

    public KingPojoDao(t_2 database) {
        this.database = database;
        this.insertionAdapter = new h_2(database) {
            @Override
            public void e(u2.d_2 statement, Object o) {
                KingPojo entity = (KingPojo) o;
                // Binding positions are 1-based and follow the INSERT column order, with dataid
                // first and isKing second.
                statement.L(1, entity.dataId);
                // The flag is stored as 1 or 0.
                statement.L(2, entity.kingFlag ? 1 : 0);
            }

            @Override
            public String c() {
                // nullif(?, 0) writes NULL instead of a dataId of 0. OR ABORT makes a constraint
                // conflict fail the insert rather than replace a row.
                return "INSERT OR ABORT INTO `KingPojo` (`dataid`,`isKing`) VALUES (nullif(?, 0),?)";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public void insertKing(KingPojo person) {
        this.database.b();
        t_2 db = this.database;
        db.a();
        db.g();
        // database.k() is reached only if the insert returns normally, while h() in the finally
        // block runs on every path.
        try {
            this.insertionAdapter.f(person);
            this.database.k();
        } finally {
            this.database.h();
        }
    }

    @Override
    public KingPojo findKing(boolean isKing) {
        final int dataIdColIdx;
        final int kingFlagColIdx;
        final boolean king_flag;

        // The query takes one argument, and the flag is bound as 1 or 0 to match how insertKing
        // writes it.
        final v_2 query = v_2.l("SELECT * FROM KingPojo WHERE isKing =?", 1);

        query.L(1, isKing ? 1 : 0);
        this.database.b();

        t_2 db = this.database;
        Cursor cursor = s2.c_2.a(db, query, false, null);

        try {
            dataIdColIdx = s2.b_2.a(cursor, "dataid");
            kingFlagColIdx = s2.b_2.a(cursor, "isKing");
            // Only the first matching row is read, and no match returns null.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(dataIdColIdx);
                king_flag = cursor.getInt(kingFlagColIdx) != 0;
                return new KingPojo(id, king_flag);
            } else
                return null;

        } finally {
            // The cursor and the query are released on both return paths and when an exception is
            // thrown.
            cursor.close();
            query.release();
        }
    }

    @Override
    public int getIndexOf(long track_index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isPlaying() {
        throw new UnsupportedOperationException();
    }

    @Override
    public l_2 getState() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setPosition(long resetPosition) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void prepare() throws p3.b_2 {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setListener(s7.a_2 listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public g_2[] getTracks() {
        throw new UnsupportedOperationException();
    }

    @Override
    public m_2 createPeriod(p_2 periodId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int readSample(n_2 formatHolder, i1.c_2 buffer, boolean formatRequired) {
        throw new UnsupportedOperationException();
    }

    @Override
    public long open(k1.d_2 dataSpec) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void sendCommand(String command, Bundle extras) {
        throw new UnsupportedOperationException();
    }
}
