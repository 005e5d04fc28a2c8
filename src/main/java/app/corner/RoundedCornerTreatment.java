/*
 * Draws each corner as one straight segment between the two edges instead of a curve, with the
 * corner size scaled by the interpolation.
 */
package app.corner;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public class RoundedCornerTreatment extends CornerTreatment {
   public RoundedCornerTreatment() {
      super();
   }

   @Override
   public void getCornerPath(ShapePath path, float angle, float interpolation, float size) {
      // The path restarts at (0, size × interpolation) on the first edge, with the shadow angles
      // taken from the corner angle.
      path.reset(0.0F, size * interpolation, 180.0F, 180.0F - angle);
      double endX = Math.sin(Math.toRadians((double)angle));
      double sizeValue = (double)size;
      double interpolationValue = (double)interpolation;
      endX = sizeValue * endX * interpolationValue;
      double complementRadians = Math.toRadians((double)(90.0F - angle));
      double endY = sizeValue * Math.sin(complementRadians) * interpolationValue;
      // E.g. angle 90, size 10, interpolation 1 gives endX = 10 and endY = 0, a line from (0, 10)
      // to (10, 0).
      path.lineTo((float)endX, (float)endY);
   }
}
