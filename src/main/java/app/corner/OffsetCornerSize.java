/*
 * Wraps another CornerSize and adds a fixed offset to whatever it reports, clamping the sum at
 * zero. Nested wrappers are collapsed when constructed, so the stored wrapped size is never itself
 * an offset wrapper.
 */
package app.corner;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class OffsetCornerSize implements CornerSize {
   public final float offset;
   public final CornerSize wrapped;

   public OffsetCornerSize(float offset, CornerSize wrapped) {
      // Flatten nested offsets into a single wrapper around the innermost size.
      while(wrapped instanceof app.corner.OffsetCornerSize) {
         app.corner.OffsetCornerSize inner = (app.corner.OffsetCornerSize)wrapped;
         wrapped = inner.wrapped;
         // E.g. new OffsetCornerSize(2, new OffsetCornerSize(3, base)) stores offset 5 around base
         // directly.
         offset += inner.offset;
      }

      this.wrapped = wrapped;
      this.offset = offset;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof app.corner.OffsetCornerSize)) {
         return false;
      } else {
         app.corner.OffsetCornerSize that = (app.corner.OffsetCornerSize)other;
         // Because nesting is flattened, two chains that add up to the same total offset around
         // equal sizes compare equal.
         return this.wrapped.equals(that.wrapped) && this.offset == that.offset;
      }
   }

   @Override
   public float getCornerSize(RectF bounds) {
      // E.g. a wrapped size of 4 with offset -6 gives max(0, -2) = 0.
      return Math.max(0.0F, this.wrapped.getCornerSize(bounds) + this.offset);
   }

   @Override
   public int hashCode() {
      Object[] values = new Object[]{this.wrapped, Float.valueOf(this.offset)};
      return Arrays.hashCode(values);
   }
}
