package dalbezo.videoconverter.videotomp3converter.model.utility.rangebarutils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The audio cutter's two-thumb range bar (fragment_audio_cutter's rangeSeekBarView): the same bar
 * as RangeSeekBarView, thumb 0 the start and thumb 1 the end, values 0 to 100.
 */
public class RangeSeekBarViewAudio extends RangeSeekBarView {

    public RangeSeekBarViewAudio(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
