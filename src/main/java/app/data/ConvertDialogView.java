package app.data;

import android.database.Cursor;
import android.graphics.RectF;
import android.net.Uri;
import android.widget.ListView;

import androidx.media2.exoplayer.external.Format;

import f1.u_2;

import java.util.List;

import k1.l_2;
import k1.n_2;

import s3.f_2;

import v6.e_2;

import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;

import z0.x_2;

/**
 * This interface extends a4.a_2 and redeclares a() with an Object return type.
 */
public interface ConvertDialogView extends a4.a_2 {
    long getElapsedTime();
    /**
     * Both list getters return raw Lists, so callers must cast the elements themselves.
     */
    List getRowsAt(int rowIdx);
    Cursor queryByUri(Uri uri);
    void onConvertStarted(ConvertPojo convertPojo);
    void clearSelection();
    /**
     * areaIdx is declared as a float, so callers pass the index as a float.
     */
    void drawArea(RectF boundsF, float areaIdx, e_2 bound);
    /**
     * Order matters here: the four left/right limits come first, then the three reference
     * coordinates.
     */
    e_2 computeBounds(float leftMin,float leftMax,float rightMin,float rightMax,float leftRef,float topRef,float bottomRef);
    void dismiss();
    @Override
    Object a();
    void dispatchEvent(hb.l_2 eventType, Object payload);
    void setPojo(ConvertPojo pojo);
    List getItemsAt(int colIdx);
    x_2 getDefaultViewModelProviderFactory();
    void refresh();
    void resetState();
    void setItems(List items);
    void show();
    void onError(String msg);
    ListView getListView();
    boolean canHandle(e_2 bound);
    boolean isReady();
    void onSuccess(Object result);
    void bindViewModel(l_2 view);
    u_2 getPresenter();
    ConvertPojo findByName(String name);
    n_2 getRange(int left, int right);
    void setCallback(u_2 callback);
    Object fetchData(cb.b_2 sink, la.d_2 scope);
    void onSelected(f_2 params);
    com.bumptech.glide.load.c_2 createEncoder(a4.e_2 dataSource);
    a4.a_2 createFormatSource(Format format);
    boolean supportsFormat(Format format);
}
