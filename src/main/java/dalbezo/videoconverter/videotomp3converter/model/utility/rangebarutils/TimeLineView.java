package dalbezo.videoconverter.videotomp3converter.model.utility.rangebarutils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The video cutter's strip of frames under the range bar (fragment_video_cutter). */
public class TimeLineView extends View {
  public TimeLineView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
