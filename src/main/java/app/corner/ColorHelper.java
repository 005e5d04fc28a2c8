/*
 * Gathers unrelated helpers in one class: colour math that turns 8-bit channels and L* values into
 * luminance, Y and grey ARGB colours, coroutine helpers that build state flows, add to them
 * atomically and adapt a flow to LiveData, and small implementations of Glide's Lifecycle, Gson's
 * ObjectConstructor and an ads initialisation listener. The colour methods read the static white
 * point set in the static block, and class initialisation assigns it before any conversion can
 * run. Apart from those shared tables, no method keeps state between calls.
 */
package app.corner;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;

import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.versionedparcelable.ParcelImpl;
import androidx.versionedparcelable.VersionedParcelable;

import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.shape.ShapePath;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.io.IOException;
import java.util.TreeMap;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.Symbol;

import dalbezo.videoconverter.videotomp3converter.R;

public class ColorHelper implements Lifecycle, AudienceNetworkAds.InitListener, ObjectConstructor {
   public static final app.corner.ColorHelper alternateInstance = new app.corner.ColorHelper();
   public static final ColorHelper defaultInstance;
   public static final Symbol noneState = new Symbol("NONE");
   public static final Symbol pendingState;
   public static final Symbol completingAlreadyState;
   public static final Symbol completingWaitingState;
   public static final Symbol completingRetryState;
   public static final Symbol tooLateToCancelState;
   public static final Symbol sealedState;
   public static final int[] lottieAttrs;
   public static final float[] whitePoint;
   public static final float[][] rgbToLms;
   public static final float[][] lmsToRgb;
   public static final float[][] rgbToXyz;
   public static final Lifecycle listenerInstance;

   public ColorHelper() {
   }

   /**
    * The bit mask picks which arguments are replaced by defaults: bit 1 swaps the context for
    * EmptyCoroutineContext and bit 2 swaps the timeout for 5000 ms, so defaults = 3 ignores both
    * passed values and defaults = 0 keeps them.
    */
   public static LiveData asLiveData(Flow source, CoroutineContext context, long timeoutMillis, int defaults) {
      if ((defaults & 1) != 0) {
         context = EmptyCoroutineContext.INSTANCE;
      }

      if ((defaults & 2) != 0) {
         timeoutMillis = 5000L;
      }

      // A null context can reach this check only when bit 1 is clear, and it fails here before the
      // flow is adapted.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      return FlowLiveDataConversions.asLiveData(source, context, timeoutMillis);
   }

   // Any failure while unpacking the nested bundle yields null.
   public static VersionedParcelable readParcelable(Bundle bundle, String key) {
      try {
         Bundle inner = (Bundle)bundle.getParcelable(key);
         if (inner == null) {
            return null;
         }

         // The class loader is set on the inner bundle before reading, so that its ParcelImpl
         // entry can be instantiated when it is unparcelled.
         inner.setClassLoader(app.corner.ColorHelper.class.getClassLoader());
         Parcelable parcelable = inner.getParcelable("a");
         // A missing entry under "a" also fails this type check, so it ends in the catch and gives
         // null too.
         if (!(parcelable instanceof ParcelImpl)) {
            throw new IllegalArgumentException("Invalid parcel");
         }

         return ((ParcelImpl)parcelable).getVersionedParcel();
      } catch (RuntimeException e) {
         return null;
      }
   }

   public Object parse(JsonReader reader, float scale) throws IOException {
      return FloatParser.INSTANCE.parse(reader, scale);
   }

   @Override
   public void removeListener(LifecycleListener listener) {
   }

   public ColorHelper(ConstructorConstructor constructor) {
   }

   @Override
   public void addListener(LifecycleListener listener) {
      // Reports the started state at once on registration; because removeListener is empty and
      // nothing is stored, no listener is kept to receive later events.
      listener.onStart();
   }

   @Override
   public Object construct() {
      // Each call returns a new, empty TreeMap, so keys of the built map come out in natural sort
      // order and must be mutually comparable.
      return new TreeMap<>();
   }

   public void e0() {
   }

   public void moveToStart(float length, float center, float interpolation, ShapePath path) {
      // Only the length is used: the path gets a straight segment from its current point to
      // (length, 0), and center and interpolation have no effect.
      path.lineTo(length, 0.0F);
   }

   @Override
   public void onInitialized(AudienceNetworkAds.InitResult result) {
      // A null result throws here, before the message is read.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
      result.getMessage();
   }

   public int T0() {
      return 0;
   }

   static {
      pendingState = new Symbol("PENDING");
      completingAlreadyState = new Symbol("COMPLETING_ALREADY");
      completingWaitingState = new Symbol("COMPLETING_WAITING_CHILDREN");
      completingRetryState = new Symbol("COMPLETING_RETRY");
      tooLateToCancelState = new Symbol("TOO_LATE_TO_CANCEL");
      sealedState = new Symbol("SEALED");
      // The order of these ids fixes the index of each attribute within the array.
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
   }

   public static final MutableStateFlow MutableStateFlow(Object value) {
      // A null start value is replaced by the library's NULL marker, so the flow holds that marker
      // rather than null.
      if (value == null) {
         value = NullSurrogateKt.NULL;
      }

      return StateFlowKt.MutableStateFlow(value);
   }

   // Retries the compare-and-set until the addition is applied.
   public static final void atomicAdd(MutableStateFlow flow, int delta) {
      Object current;
      // The stored value must be a Number, or the cast throws ClassCastException; e.g. with 3
      // stored and delta 2 the loop tries compareAndSet(3, 5) and rereads if another writer
      // changed it first.
      do {
         current = flow.getValue();
      } while(!flow.compareAndSet(current, ((Number)current).intValue() + delta));

   }

   public static final Object unboxState(Object state) {
      return JobSupportKt.unboxState(state);
   }

   public static float argbToLuminance(int component) {
      float value = (float)component / 255.0F;
      float exponent;
      // E.g. component 0 gives 0 / 12.92 = 0 and component 255 gives ((1 + 0.055) / 1.055)^2.4 =
      // 1, so inputs 0..255 map onto 0..100.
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
      // Values below 1 return opaque black (0xFF000000) and values above 99 return opaque white
      // (0xFFFFFFFF) without any conversion.
      if (lstar < 1.0F) {
         return -16777216;
      }

      if (lstar > 99.0F) {
         return -1;
      }

      float fy = (lstar + 16.0F) / 116.0F;
      float yRatio;
      // The Y ratio switches between the cube and the linear segment at L* = 8, while the X and Z
      // ratios below choose by comparing the cube itself with a threshold.
      if (lstar > 8.0F) {
         yRatio = fy * fy * fy;
      } else {
         yRatio = lstar / 903.2963F;
      }

      float cube = fy * fy * fy;
      boolean aboveEpsilon = cube > 0.008856452F;
      float xRatio = aboveEpsilon ? cube : (fy * 116.0F - 16.0F) / 903.2963F;
      float zRatio = !aboveEpsilon ? (fy * 116.0F - 16.0F) / 903.2963F : cube;
      float[] white = whitePoint;
      // E.g. L* = 50 gives fy = 66/116 ≈ 0.569 and cube ≈ 0.184 for all three ratios, so XYZ ≈
      // (17.51, 18.42, 20.06) is handed to ColorUtils.
      return ColorUtils.XYZToColor(xRatio * white[0], yRatio * white[1], zRatio * white[2]);
   }

   public static float lstarToY(float lstar) {
      float ratio;
      // Uses the same split at L* = 8 as lstarToArgb; e.g. 50 gives (66/116)^3 × 100 ≈ 18.42 and 8
      // gives 8 / 903.2963 × 100 ≈ 0.886.
      if (lstar > 8.0F) {
         ratio = (float)Math.pow((lstar + 16.0) / 116.0, 3.0);
      } else {
         ratio = lstar / 903.2963F;
      }

      return ratio * 100.0F;
   }
}
