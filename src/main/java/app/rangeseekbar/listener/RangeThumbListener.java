/*
 * Callback contract for press, release, tap and drag events on a RangeSeekBarView thumb, each
 * passing that view, an index and a pxToMillisecond float.
 */
package app.rangeseekbar.listener;

import dalbezo.videoconverter.videotomp3converter.model.utility.rangebarutils.RangeSeekBarView;

public interface RangeThumbListener {

    void onThumbPressed(RangeSeekBarView thumb, int index, float pxToMillisecond);

    void onThumbReleased(RangeSeekBarView thumb, int index, float pxToMillisecond);

    void onThumbTapped(RangeSeekBarView thumb, int index, float pxToMillisecond);

    void onThumbDragged(RangeSeekBarView thumb, int index, float pxToMillisecond);

}
