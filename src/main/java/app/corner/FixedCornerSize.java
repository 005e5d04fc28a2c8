/*
 * Supplies a corner size that stays the same constant whatever bounds are passed in, with equality
 * and hashing based on that constant.
 */
package app.corner;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class FixedCornerSize implements CornerSize {
   public final float size;

   public FixedCornerSize(float size) {
      this.size = size;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof app.corner.FixedCornerSize)) {
         return false;
      } else {
         app.corner.FixedCornerSize that = (app.corner.FixedCornerSize)other;
         // Primitive float comparison means a NaN size equals only the same instance.
         return this.size == that.size;
      }
   }

   @Override
   public float getCornerSize(RectF bounds) {
      return this.size;
   }

   @Override
   public int hashCode() {
      Object[] values = new Object[]{Float.valueOf(this.size)};
      return Arrays.hashCode(values);
   }
}
