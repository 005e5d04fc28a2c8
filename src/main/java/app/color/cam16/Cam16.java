/*
 * Converts packed ARGB colors to and from the CAM16 appearance model and its uniform J*, a*, b*
 * coordinates. fromInt runs the forward model: channels to XYZ, then through the rgbToLms matrix,
 * a per-channel gain, nonlinear compression, opponent and achromatic signals, and finally hue,
 * lightness, chroma and the uniform coordinates. fromJch skips the color stage and derives the
 * uniform coordinates from a given lightness, chroma and hue. toXyz runs the forward steps in
 * reverse, from hue, chroma and lightness back to XYZ and then to an ARGB int. fromInt and fromJch
 * both read the static ViewingConditions.k, while toXyz takes its conditions as a parameter.
 */
package app.color.cam16;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import app.corner.ColorHelper;

/**
 * All six fields are final, so an instance never changes after construction; fromInt stores a hue
 * wrapped to non-negative degrees, while fromJch stores whatever hue it is given.
 */
public class Cam16 {
    public final float hue;
    public final float chroma;
    public final float lightness;
    public final float jStar;
    public final float aStar;
    public final float bStar;

    public Cam16(float hue, float chroma, float lightness, float brightness, float colorfulness, float saturation, float jStar, float aStar, float bStar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.jStar = jStar;
        this.aStar = aStar;
        this.bStar = bStar;
    }

    // Builds the appearance model of an ARGB color under the default viewing conditions.
    public static Cam16 fromInt(int argb) {
        ViewingConditions viewingConditions = ViewingConditions.k;

        // Only the red, green and blue bytes are read, so the alpha byte of argb has no effect on
        // the result; each channel goes through ColorHelper.argbToLuminance before the matrix.
        float red = ColorHelper.argbToLuminance(Color.red(argb));
        float green = ColorHelper.argbToLuminance(Color.green(argb));
        float blue = ColorHelper.argbToLuminance(Color.blue(argb));
        float[][] rsc = ColorHelper.rgbToXyz;
        float x = rsc[0][0] * red + rsc[0][1] * green + rsc[0][2] * blue;
        float y = rsc[1][0] * red + rsc[1][1] * green + rsc[1][2] * blue;
        float z = red * rsc[2][0] + green * rsc[2][1] + blue * rsc[2][2];
        float[] xyz = {x, y, z};

        float[][] matrix = ColorHelper.rgbToLms;
        float r = xyz[0] * matrix[0][0] + xyz[1] * matrix[0][1] + xyz[2] * matrix[0][2];
        float g = xyz[0] * matrix[1][0] + xyz[1] * matrix[1][1] + xyz[2] * matrix[1][2];
        float b = xyz[0] * matrix[2][0] + xyz[1] * matrix[2][1] + xyz[2] * matrix[2][2];

        // The initial ones are overwritten at once; each channel is scaled by the matching entry
        // of viewingConditions.g, which toXyz later divides out again.
        float[] discounted = { 1, 1, 1 };
        discounted[0] = viewingConditions.g[0] * r;
        discounted[1] = viewingConditions.g[1] * g;
        discounted[2] = viewingConditions.g[2] * b;
        float[] discountedColors = discounted;

        float rectified = (float) Math.pow(Math.abs(discountedColors[0]) * viewingConditions.h / 100.0D, 0.42D);
        float rectified2 = (float) Math.pow(Math.abs(discountedColors[1]) * viewingConditions.h / 100.0D, 0.42D);
        float rectified3 = (float) Math.pow(Math.abs(discountedColors[2]) * viewingConditions.h / 100.0D, 0.42D);
        // Each response is compressed to signum·400·F/(F+27.13), where F is the rectified value,
        // so its magnitude stays below 400 and the sign dropped by abs above is restored; for
        // example F = 27.13 gives 400·27.13/54.26 = 200.
        float[] psc = {
                (float) Math.signum(discountedColors[0]) * 400.0F * rectified / (rectified + 27.13F),
                (float) Math.signum(discountedColors[1]) * 400.0F * rectified2 / (rectified2 + 27.13F),
                (float) Math.signum(discountedColors[2]) * 400.0F * rectified3 / (rectified3 + 27.13F)
        };

        // a is the red–green opponent signal and b2 the yellow–blue one; their atan2 gives the hue
        // and their length feeds chroma, while u and p2 are weighted sums of all three responses
        // used as a denominator and as the achromatic signal.
        float a = (float) (11.0D * psc[0] + -12.0D * psc[1] + psc[2]) / 11.0F;
        float b2 = (float) (psc[0] + psc[1] - 2.0D * psc[2]) / 9.0F;
        float u = (20.0F * psc[0] + 20.0F * psc[1] + 21.0F * psc[2]) / 20.0F;
        float p2 = (40.0F * psc[0] + 20.0F * psc[1] + psc[2]) / 20.0F;

        float atanDegrees = (float) Math.atan2(b2, a) * 180.0F / 3.1415927F;
        // atan2 yields −180 to 180 degrees, so a negative angle is shifted up by 360; for instance
        // −30 becomes 330.
        float hue = (atanDegrees < 0.0F) ? (atanDegrees + 360.0F) : ((atanDegrees >= 360.0F) ? (atanDegrees - 360.0F) : atanDegrees);
        float hueRadians = 3.1415927F * hue / 180.0F;

        float ac = p2 * viewingConditions.b / viewingConditions.a;
        // J = 100·(ac)^(d·j), so J is exactly 100 when p2·viewingConditions.b equals
        // viewingConditions.a, and 0 when p2 is 0.
        float j = 100.0F * (float) Math.pow(ac, viewingConditions.d * viewingConditions.j);
        float q = 4.0F / viewingConditions.d * (float) Math.sqrt((j / 100.0F)) * (viewingConditions.a + 4.0F) * viewingConditions.i;
        float huePrime = (hue < 20.14D) ? (hue + 360.0F) : hue;
        // eHue = 0.25·(cos(h + 2 rad) + 3.8) ranges from 0.7 to 1.2 as hue varies; 3846.1538 on
        // the next line equals 50000/13.
        float eHue = (float) (Math.cos(huePrime * Math.PI / 180.0D + 2.0D) + 3.8D) * 0.25F;
        float p1 = 3846.1538F * eHue * viewingConditions.e * viewingConditions.c;
        // t grows with the opponent length √(a²+b2²) and shrinks with u, so a gray with a = b2 = 0
        // gets t = 0 and therefore chroma 0.
        float t = (p1 * (float) Math.sqrt((a * a + b2 * b2))) / (u + 0.305F);
        // alpha is t^0.9 times a factor that depends only on viewingConditions.f; toXyz divides by
        // the same factor and raises to 1/0.9 to undo this.
        float alpha = (float) Math.pow(t, 0.9D) * (float) Math.pow(1.64D - Math.pow(0.29D, viewingConditions.f), 0.73D);
        float c = alpha * (float) Math.sqrt((j / 100.0D));
        float m = c * viewingConditions.i;
        float s = 50.0F * (float) Math.sqrt(alpha * viewingConditions.d / (viewingConditions.a + 4.0F));
        // J* = 1.7J/(1+0.007J) keeps 0 and 100 fixed: J = 100 gives 170/1.7 = 100, while J = 50
        // gives 85/1.35 ≈ 62.96.
        float jstar = 1.7F * j / (1.0F + 0.007F * j);
        // 43.85965 is 1/0.0228, so M* = ln(1+0.0228M)/0.0228, which is close to M for small M and
        // grows only logarithmically for large M.
        float mstar = 43.85965F * (float) Math.log(1.0F + 0.0228F * m);
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);

        return new Cam16(hue, c, j, q, m, s, jstar, astar, bstar);
    }

    /**
     * Uses the same formulas as the tail of fromInt but starts from lightness J, chroma C and hue
     * in degrees; alpha here is C/√(J/100), the inverse of how fromInt gets chroma from alpha.
     */
    public static Cam16 fromJch(float lightness, float chroma, float hue) {
        ViewingConditions viewingConditions = ViewingConditions.k;
        float q = 4.0F / viewingConditions.d * (float) Math.sqrt((lightness / 100.0D)) * (viewingConditions.a + 4.0F) * viewingConditions.i;
        float m = chroma * viewingConditions.i;
        float alpha = chroma / (float) Math.sqrt((lightness / 100.0D));
        float s = 50.0F * (float) Math.sqrt(alpha * viewingConditions.d / (viewingConditions.a + 4.0F));
        float jstar = 1.7F * lightness / (1.0F + 0.007F * lightness);
        float mstar = 43.85965F * (float) Math.log(1.0D + 0.0228D * m);
        float hueRadians = 3.1415927F * hue / 180.0F;
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);
        return new Cam16(hue, chroma, lightness, q, m, s, jstar, astar, bstar);
    }

    // Converts back to an ARGB color under the given viewing conditions.
    public int toXyz(ViewingConditions viewingConditions) {
        // When chroma or lightness is 0, alpha is set to 0 instead of dividing, so black and grays
        // give t = 0, and gamma, a and b collapse to 0 below.
        float alpha = ((this.chroma == 0.0D) || (this.lightness == 0.0D)) ? (float) 0.0D : this.chroma / (float) Math.sqrt((this.lightness / 100.0D));
        float t = (float) Math.pow(1.0D * alpha / Math.pow(1.64D - Math.pow(0.29D, viewingConditions.f), 0.73D), 1.1111111111111112D);
        float hueRadians = this.hue * 3.1415927F / 180.0F;
        float eHue = (float) (Math.cos(1.0D * hueRadians + 2.0D) + 3.8D) * 0.25F;
        // Inverts J = 100·(ac)^(d·j) to recover the achromatic signal, and p2 = ac / b matches the
        // forward ac = p2·b/a.
        float ac = viewingConditions.a * (float) Math.pow((this.lightness / 100.0D), 1.0D / viewingConditions.d / viewingConditions.j);
        float p1 = eHue * 3846.1538F * viewingConditions.e * viewingConditions.c;
        float p2 = ac / viewingConditions.b;
        float hsin = 1.0F * (float) Math.sin(hueRadians);
        float hcos = 1.0F * (float) Math.cos(hueRadians);
        // Solves the forward equations for the opponent length gamma from t, p2 and the hue
        // direction, then a and b split it along cos and sin; eHue skips fromInt's +360 shift,
        // which leaves the cosine unchanged.
        float gamma = 23.0F * (p2 + 0.305F) * t / (23.0F * p1 + 11.0F * t * hcos + 108.0F * t * hsin);
        float a = gamma * hcos;
        float b = gamma * hsin;
        float rA = (460.0F * p2 + 451.0F * a + 288.0F * b) / 1403.0F;
        float gA = (460.0F * p2 - 891.0F * a - 261.0F * b) / 1403.0F;
        float bA = (460.0F * p2 - 220.0F * a - 6300.0F * b) / 1403.0F;

        // Inverse of the forward compression: 27.13·|x|/(400−|x|) maps 200 back to 27.13, and the
        // power 2.381 (1/0.42) undoes the 0.42 power; magnitudes above 400 make the ratio
        // negative, and max clamps it to 0.
        float rC = (float) Math.max(0.0D, (27.13D * Math.abs(rA) / (400.0D - Math.abs(rA))));
        float rP = (float) Math.signum(rA) * (100.0F / viewingConditions.h) * (float) Math.pow(rC, 2.380952380952381D);
        float gC = (float) Math.max(0.0D, (27.13D * Math.abs(gA) / (400.0D - Math.abs(gA))));
        float gP = (float) Math.signum(gA) * (100.0F / viewingConditions.h) * (float) Math.pow(gC, 2.380952380952381D);
        float bC = (float) Math.max(0.0D, (27.13D * Math.abs(bA) / (400.0D - Math.abs(bA))));
        float bP = (float) Math.signum(bA) * (100.0F / viewingConditions.h) * (float) Math.pow(bC, 2.380952380952381D);

        // Dividing by viewingConditions.g undoes the forward per-channel gain before the lmsToRgb
        // matrix takes the responses to X, Y, Z.
        float rF = rP / viewingConditions.g[0];
        float gF = gP / viewingConditions.g[1];
        float bF = bP / viewingConditions.g[2];
        float[][] rgbMatrix = ColorHelper.lmsToRgb;
        float x = rgbMatrix[0][0] * rF + rgbMatrix[0][1] * gF + rgbMatrix[0][2] * bF;
        float y = rgbMatrix[1][0] * rF + rgbMatrix[1][1] * gF + rgbMatrix[1][2] * bF;
        float z = rgbMatrix[2][0] * rF + rgbMatrix[2][1] * gF + rgbMatrix[2][2] * bF;

        return ColorUtils.XYZToColor(x, y, z);
    }
}
