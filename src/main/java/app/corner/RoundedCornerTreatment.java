package app.corner;

public class RoundedCornerTreatment extends o3.l_2 {
   public RoundedCornerTreatment() {
      super(7);
   }

   @Override
   public void c(l_2 path, float angle, float interpolation, float size) {
      path.e(0.0F, size * interpolation, 180.0F, 180.0F - angle);
      // The end point is size times interpolation times (sin angle, cos angle). For example, angle
      // 90, size 10 and interpolation 1 give (10, 0).
      double endX = Math.sin(Math.toRadians((double)angle));
      double sizeValue = (double)size;
      double interpolationValue = (double)interpolation;
      endX = sizeValue * endX * interpolationValue;
      double complementRadians = Math.toRadians((double)(90.0F - angle));
      double endY = sizeValue * Math.sin(complementRadians) * interpolationValue;
      path.d((float)endX, (float)endY);
   }
}
