/*
 * Callback contract that reports a progress change with an index, a time and a minimum thumb
 * value.
 */
package app.rangeseekbar.listener;

public interface ProgressListener {

    void onProgressChanged2(int index, int time, float minThumbValue);

}
