package app.corner;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;

import androidx.lifecycle.LiveData;
import androidx.versionedparcelable.ParcelImpl;

import c7.f0_2;

import com.facebook.ads.AudienceNetworkAds;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.util.TreeMap;

import o3.o_2;

import dalbezo.videoconverter.videotomp3converter.R;

import za.i0_2;
import za.q0_2;

public class ColorHelper implements a4.a_2, m8.c_2, g8.a_2, AudienceNetworkAds.InitListener, ObjectConstructor {
   public static final app.corner.ColorHelper alternateInstance = new app.corner.ColorHelper();
   public static final i0_2 disabledValue;
   public static final i0_2 enabledValue;
   public static final ColorHelper defaultInstance;
   public static final f1.h_2 noneState = new f1.h_2("NONE", 3);
   public static final f1.h_2 pendingState;
   public static final f1.h_2 completingAlreadyState;
   public static final f1.h_2 completingWaitingState;
   public static final f1.h_2 completingRetryState;
   public static final f1.h_2 tooLateToCancelState;
   public static final f1.h_2 sealedState;
   public static final int[] lottieAttrs;
   public static final float[] whitePoint;
   public static final float[][] rgbToLms;
   public static final float[][] lmsToRgb;
   public static final float[][] rgbToXyz;
   public static final a4.a_2 listenerInstance;

   public ColorHelper() {
   }

   /**
    * Bit 1 of defaults replaces context with la.g_2.e, and bit 2 replaces timeoutMillis with 5000.
    * With defaults 3, both passed values are ignored.
    */
   public static LiveData asLiveData(ob.a_2 source, la.f_2 context, long timeoutMillis, int defaults) {
      if ((defaults & 1) != 0) {
         context = la.g_2.e;
      }

      if ((defaults & 2) != 0) {
         timeoutMillis = 5000L;
      }

      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      return new z0.e_2<>(context, timeoutMillis, new z0.g_2(source, null));
   }

   // Any failure while unpacking the nested bundle yields null.
   public static z2.d_2 readParcelable(Bundle bundle, String key) {
      try {
         Bundle inner = (Bundle)bundle.getParcelable(key);
         if (inner == null) {
            return null;
         }

         // The class loader is set before the inner read so the stored parcelable can be resolved.
         inner.setClassLoader(app.corner.ColorHelper.class.getClassLoader());
         Parcelable parcelable = inner.getParcelable("a");
         if (!(parcelable instanceof ParcelImpl)) {
            // This is caught below, so a wrong type also returns null.
            throw new IllegalArgumentException("Invalid parcel");
         }

         return ((ParcelImpl)parcelable).a();
      } catch (RuntimeException e) {
         return null;
      }
   }

   @Override
   public Object K(p3.c_2 reader, float scale) throws p3.b_2 {
      return o_2.d(reader) * scale;
   }

   @Override
   public void M(q4.h_2 listener) {
   }

   public ColorHelper(ConstructorConstructor constructor) {
   }

   @Override
   public void c0(q4.h_2 listener) {
      // Unlike M, which does nothing, this starts the listener at once.
      listener.onStart();
   }

   @Override
   public Object construct() {
      // Each call returns a new empty TreeMap, so keys must be mutually comparable.
      return new TreeMap<>();
   }

   @Override
   public void e0() {
   }

   /**
    * Only length is used. The center and interpolation arguments have no effect.
    */
   public void moveToStart(float length, float center, float interpolation, l_2 path) {
      path.d(length, 0.0F);
   }

   @Override
   public void onInitialized(AudienceNetworkAds.InitResult result) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
      result.getMessage();
   }

   @Override
   public Object P0(IBinder binder) {
      return f0_2.r(binder);
   }

   @Override
   public int T0() {
      return 0;
   }

   static {
      pendingState = new f1.h_2("PENDING", 3);
      completingAlreadyState = new f1.h_2("COMPLETING_ALREADY", 3);
      completingWaitingState = new f1.h_2("COMPLETING_WAITING_CHILDREN", 3);
      completingRetryState = new f1.h_2("COMPLETING_RETRY", 3);
      tooLateToCancelState = new f1.h_2("TOO_LATE_TO_CANCEL", 3);
      sealedState = new f1.h_2("SEALED", 3);
      lottieAttrs = new int[]{R.attr.lottie_autoPlay, R.attr.lottie_cacheComposition, R.attr.lottie_colorFilter,
            R.attr.lottie_enableMergePathsForKitKatAndAbove, R.attr.lottie_fallbackRes, R.attr.lottie_fileName,
            R.attr.lottie_ignoreDisabledSystemAnimations, R.attr.lottie_imageAssetsFolder, R.attr.lottie_loop,
            R.attr.lottie_progress, R.attr.lottie_rawRes, R.attr.lottie_renderMode, R.attr.lottie_repeatCount,
            R.attr.lottie_repeatMode, R.attr.lottie_scale, R.attr.lottie_speed, R.attr.lottie_url};
      rgbToLms = new float[][]{{0.401288F, 0.650173F, -0.051461F}, {-0.250268F, 1.204414F, 0.045854F}, {-0.002079F, 0.048952F, 0.953127F}};
      lmsToRgb = new float[][]{{1.8620678F, -1.0112547F, 0.14918678F}, {0.38752654F, 0.62144744F, -0.00897398F}, {-0.0158415F, -0.03412294F, 1.0499644F}};
      whitePoint = new float[]{95.047F, 100.0F, 108.883F};
      rgbToXyz = new float[][]{{0.41233894F, 0.35762063F, 0.18051042F}, {0.2126F, 0.7152F, 0.0722F}, {0.01932141F, 0.11916382F, 0.9503448F}};
      defaultInstance = new ColorHelper();
      listenerInstance = new ColorHelper();
      disabledValue = new i0_2(false);
      enabledValue = new i0_2(true);
   }

   public static final cb.h_2 MutableStateFlow(Object value) {
      // Null is never stored. It is replaced by db.f_2.e.
      if (value == null) {
         value = db.f_2.e;
      }

      return new cb.l_2<>(value);
   }

   // Retries the compare-and-set until the addition is applied.
   public static final void atomicAdd(cb.h_2 flow, int delta) {
      Object current;
      do {
         // The value must be a Number, or the cast below throws.
         current = flow.getValue();
      } while(!flow.C(current, ((Number)current).intValue() + delta));

   }

   public static final Object unboxState(Object state) {
      q0_2 box;
      if (state instanceof q0_2) {
         box = (q0_2)state;
      } else {
         box = null;
      }

      // Unwraps a q0_2 to its a field. Any other value is returned as it is.
      return box != null ? box.a : state;
   }

   /**
    * This is the sRGB transfer curve, taking 0–255 to linear 0–100. For example, 0 gives 0 and 255
    * gives 100. In the low branch, exponent is reused as the divisor.
    */
   public static float argbToLuminance(int component) {
      float value = (float)component / 255.0F;
      float exponent;
      if (value <= 0.04045F) {
         exponent = 12.92F;
         value /= exponent;
      } else {
         value = (value + 0.055F) / 1.055F;
         exponent = 2.4000000953674316F;
         value = (float)Math.pow((double)value, (double)exponent);
      }

      return value * 100.0F;
   }

   // Converts an L* value to a grey ARGB colour through XYZ, scaled by the white point.
   public static int lstarToArgb(float lstar) {
      // Inputs are clamped: below 1 gives opaque black (0xFF000000), above 99 gives opaque white.
      if (lstar < 1.0F) {
         return -16777216;
      }

      if (lstar > 99.0F) {
         return -1;
      }

      float fy = (lstar + 16.0F) / 116.0F;
      float yRatio;
      // At L* 50, fy is about 0.569, so yRatio is about 0.184.
      if (lstar > 8.0F) {
         yRatio = fy * fy * fy;
      } else {
         yRatio = lstar / 903.2963F;
      }

      float cube = fy * fy * fy;
      // This cut matches lstar > 8, since fy at 8 is 24/116 ≈ 0.207, and its cube is ≈ 0.00886.
      boolean aboveEpsilon = cube > 0.008856452F;
      float xRatio = aboveEpsilon ? cube : (fy * 116.0F - 16.0F) / 903.2963F;
      float zRatio = !aboveEpsilon ? (fy * 116.0F - 16.0F) / 903.2963F : cube;
      float[] white = whitePoint;
      return g0.a_2.b(xRatio * white[0], yRatio * white[1], zRatio * white[2]);
   }

   /**
    * Gives Y on a 0–100 scale. For example, 50 gives about 18.4 and 100 gives 100.
    */
   public static float lstarToY(float lstar) {
      float ratio;
      if (lstar > 8.0F) {
         ratio = (float)Math.pow((lstar + 16.0) / 116.0, 3.0);
      } else {
         ratio = lstar / 903.2963F;
      }

      return ratio * 100.0F;
   }
}
