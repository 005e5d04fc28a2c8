/*
 * Declares a broad contract with no implementation shown: dialog show, dismiss and refresh calls,
 * list and cursor data lookups, geometry helpers, conversion callbacks, and media format checks
 * that return a Glide Encoder or a MetadataDecoder. Implementers must supply every method, since
 * none has a default body.
 */
package app.data;

import android.database.Cursor;
import android.graphics.RectF;
import android.net.Uri;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;
import androidx.media2.exoplayer.external.Format;

import com.bumptech.glide.load.Encoder;

import java.util.List;

import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import metadata.MetadataDecoder;

/**
 * This interface declares a() with an Object return type.
 */
public interface ConvertDialogView {
    long getElapsedTime();
    List getRowsAt(int rowIdx);
    Cursor queryByUri(Uri uri);
    void onConvertStarted(ConvertPojo convertPojo);
    void clearSelection();
    /**
     * drawArea takes its area index as a float, not an int, and takes an untyped bound that
     * canHandle also accepts.
     */
    void drawArea(RectF boundsF, float areaIdx, Object bound);
    /**
     * computeBounds returns a plain Object, so callers must cast the result to whatever type the
     * implementer produces.
     */
    Object computeBounds(float leftMin,float leftMax,float rightMin,float rightMax,float leftRef,float topRef,float bottomRef);
    void dismiss();
    Object a();
    void dispatchEvent(Object eventType, Object payload);
    void setPojo(ConvertPojo pojo);
    List getItemsAt(int colIdx);
    ViewModelProvider.Factory getDefaultViewModelProviderFactory();
    void refresh();
    void resetState();
    void setItems(List items);
    void show();
    void onError(String msg);
    ListView getListView();
    boolean canHandle(Object bound);
    boolean isReady();
    void onSuccess(Object result);
    void bindViewModel(Object view);
    Object getPresenter();
    ConvertPojo findByName(String name);
    Object getRange(int left, int right);
    void setCallback(Object callback);
    Object fetchData(FlowCollector sink, Continuation scope);
    void onSelected(Object params);
    Encoder createEncoder(Object dataSource);
    MetadataDecoder createFormatSource(Format format);
    boolean supportsFormat(Format format);
}
