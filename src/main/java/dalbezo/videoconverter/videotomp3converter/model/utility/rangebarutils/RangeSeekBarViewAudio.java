package dalbezo.videoconverter.videotomp3converter.model.utility.rangebarutils;

import android.content.Context;
import android.util.AttributeSet;

/** The audio cutter's two-thumb range bar (fragment_audio_cutter). */
public class RangeSeekBarViewAudio extends RangeSeekBarView {
  public RangeSeekBarViewAudio(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
