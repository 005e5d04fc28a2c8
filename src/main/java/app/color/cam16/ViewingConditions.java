package app.color.cam16;

import app.corner.ColorHelper;

/**
 * CAM16 viewing conditions: the values Cam16 derives from the white point, the adapting
 * luminance, the background lightness and the surround. k holds the default conditions
 * (D65 white point, adapting luminance of a mid-grey background at 200 / pi cd/m2, background
 * L* 50, average surround, illuminant not discounted).
 */
public final class ViewingConditions {
    /** Achromatic response of the white point (A_w). */
    public final float a;
    /** Background induction factor (N_bb). */
    public final float b;
    /** Chromatic induction factor (N_cb), equal to N_bb. */
    public final float c;
    /** Impact of the surround (c). */
    public final float d;
    /** Chromatic surround factor (N_c). */
    public final float e;
    /** Background relative luminance (n = Y_b / Y_w). */
    public final float f;
    /** Per-channel degree-of-adaptation factors (D_R, D_G, D_B). */
    public final float[] g;
    /** Luminance adaptation factor (F_L). */
    public final float h;
    /** Fourth root of F_L. */
    public final float i;
    /** Base exponential nonlinearity (z). */
    public final float j;

    public static final ViewingConditions k = make(ColorHelper.whitePoint,
            (float) (200.0D / Math.PI * ColorHelper.lstarToY(50.0F) / 100.0D), 50.0F, 2.0F, false);

    private ViewingConditions(float n, float aw, float nbb, float ncb, float c, float nc, float[] rgbD, float fl, float flRoot, float z) {
        this.f = n;
        this.a = aw;
        this.b = nbb;
        this.c = ncb;
        this.d = c;
        this.e = nc;
        this.g = rgbD;
        this.h = fl;
        this.i = flRoot;
        this.j = z;
    }

    /**
     * Surround is 0 (dark), 1 (dim) or 2 (average). Adapting luminance is in cd/m2, the white
     * point in XYZ with Y = 100.
     */
    public static ViewingConditions make(float[] whitePoint, float adaptingLuminance, float backgroundLstar, float surround, boolean discountingIlluminant) {
        float[][] matrix = ColorHelper.rgbToLms;
        float rW = whitePoint[0] * matrix[0][0] + whitePoint[1] * matrix[0][1] + whitePoint[2] * matrix[0][2];
        float gW = whitePoint[0] * matrix[1][0] + whitePoint[1] * matrix[1][1] + whitePoint[2] * matrix[1][2];
        float bW = whitePoint[0] * matrix[2][0] + whitePoint[1] * matrix[2][1] + whitePoint[2] * matrix[2][2];
        float f = 0.8F + surround / 10.0F;
        float c = f >= 0.9F ? lerp(0.59F, 0.69F, (f - 0.9F) * 10.0F) : lerp(0.525F, 0.59F, (f - 0.8F) * 10.0F);
        float degree = discountingIlluminant ? 1.0F
                : f * (1.0F - (1.0F / 3.6F) * (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F));
        degree = Math.max(0.0F, Math.min(1.0F, degree));
        float[] rgbD = {
                degree * (100.0F / rW) + 1.0F - degree,
                degree * (100.0F / gW) + 1.0F - degree,
                degree * (100.0F / bW) + 1.0F - degree
        };
        float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = k * k * k * k;
        float k4F = 1.0F - k4;
        float fl = k4 * adaptingLuminance + 0.1F * k4F * k4F * (float) Math.cbrt(5.0D * adaptingLuminance);
        float n = ColorHelper.lstarToY(backgroundLstar) / whitePoint[1];
        float z = 1.48F + (float) Math.sqrt(n);
        float nbb = 0.725F / (float) Math.pow(n, 0.2D);
        float[] white = {rW, gW, bW};
        float[] rgbA = new float[3];
        for (int index = 0; index < 3; index++) {
            float factor = (float) Math.pow(fl * rgbD[index] * white[index] / 100.0D, 0.42D);
            rgbA[index] = 400.0F * factor / (factor + 27.13F);
        }
        float aw = (2.0F * rgbA[0] + rgbA[1] + 0.05F * rgbA[2]) * nbb;
        return new ViewingConditions(n, aw, nbb, nbb, c, f, rgbD, fl, (float) Math.pow(fl, 0.25D), z);
    }

    private static float lerp(float start, float stop, float amount) {
        return start + (stop - start) * amount;
    }
}
