/*
 * Makes filtered ARGB_8888 copies of bitmaps by building one 4x5 colour matrix per filter code and
 * applying it to each pixel in Java. filterMatrix starts from the identity and chains small steps
 * with postConcat, so each step works on the output of the one before. applyMatrix then runs the
 * 20 coefficients over the pixel ints, and clamp keeps each channel in 0..255. loadBitmap,
 * separately, decodes a drawable through the application's resources.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.MyApplication;

/**
 * The photo filters of the editor (codes as in EffectCatalog.loadFilters), each a colour matrix.
 * Filtering writes new bitmaps: the inputs are never changed, and null entries stay null.
 */
public final class BitmapLoader {
    public final Context context;

    public BitmapLoader(Context context) {
        this.context = context;
    }

    /**
     * Needs MyApplication.instance to be set; BitmapFactory returns null when the resource cannot
     * be decoded.
     */
    public static Bitmap loadBitmap(int drawableRes) {
        return BitmapFactory.decodeResource(MyApplication.instance.getResources(), drawableRes);
    }

    /**
     * Returns null for a null array; otherwise the result has the same length. Code 0 skips the
     * matrix, but each bitmap is still copied, and unknown codes get the identity matrix, which
     * leaves pixels unchanged.
     */
    public final Bitmap[] applyBackground(int code, Bitmap[] source) {
        if (source == null) {
            return null;
        }
        // getArray gives 20 floats row by row (R, G, B, then A), each row holding four channel
        // weights and an offset.
        float[] matrix = filterMatrix(code).getArray();
        Bitmap[] result = new Bitmap[source.length];
        for (int i = 0; i < source.length; i++) {
            Bitmap bitmap = source[i];
            if (bitmap == null) {
                continue;
            }
            // A pixel operation rather than a Canvas colour filter, so it works in every graphics
            // mode.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One int per pixel; a 1080x1920 image needs 2,073,600 ints, about 8.3 MB, plus the
            // filtered copy.
            int[] pixels = new int[width * height];
            // getPixels returns non-premultiplied ARGB, so the matrix works on straight colour
            // values.
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            if (code != 0) {
                applyMatrix(matrix, pixels);
            }
            Bitmap filtered = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            filtered.setPixels(pixels, 0, width, 0, 0, width, height);
            result[i] = filtered;
        }
        return result;
    }

    /**
     * Each output channel is a weighted sum of R, G, B and A plus an offset. For example, Bright
     * (offset 25) turns 0xFF102030 into 0xFF293949 and keeps alpha 255.
     */
    public static void applyMatrix(float[] m, int[] pixels) {
        for (int p = 0; p < pixels.length; p++) {
            int color = pixels[p];
            // >>> keeps alpha in 0..255; >> would give -1 for an opaque pixel.
            float a = color >>> 24;
            float r = (color >> 16) & 0xFF;
            float g = (color >> 8) & 0xFF;
            float b = color & 0xFF;
            int nr = clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]);
            int ng = clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]);
            int nb = clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]);
            int na = clamp(m[15] * r + m[16] * g + m[17] * b + m[18] * a + m[19]);
            pixels[p] = (na << 24) | (nr << 16) | (ng << 8) | nb;
        }
    }

    /**
     * Clamps, then truncates toward zero: 254.9 becomes 254, -3 becomes 0, and 300 becomes 255.
     */
    public static int clamp(float value) {
        return value < 0.0f ? 0 : value > 255.0f ? 255 : (int) value;
    }

    /**
     * Codes 7 and 18 have no case, so they, like any unknown code, fall to default and return the
     * identity.
     */
    public static ColorMatrix filterMatrix(int code) {
        ColorMatrix m = new ColorMatrix();
        switch (code) {
            case 1: // Aglow
                saturation(m, 1.2f); scale(m, 1.08f, 1.04f, 0.96f); offset(m, 12);
                break;
            case 2: // Zesty
                saturation(m, 1.5f); contrast(m, 1.1f);
                break;
            case 3: // Tepid
                saturation(m, 0.8f); scale(m, 1.06f, 1.0f, 0.92f);
                break;
            case 4: // Charm
                scale(m, 1.1f, 0.95f, 1.05f); offset(m, 8);
                break;
            case 5: // Vintage
                sepia(m, 0.6f); contrast(m, 0.9f);
                break;
            case 6: // Fade
                // Contrast 0.8 gives 0.8v + 25.6, then the offset adds 25, so black lifts to 50
                // and white drops to 254.
                contrast(m, 0.8f); offset(m, 25);
                break;
            case 8: // Polar
                scale(m, 0.9f, 1.0f, 1.2f); offset(m, 10);
                break;
            case 9: // Wintry
                saturation(m, 0.6f); scale(m, 0.92f, 1.0f, 1.15f);
                break;
            case 10: // Retro
                sepia(m, 0.4f); saturation(m, 1.3f); scale(m, 1.05f, 1.05f, 0.85f);
                break;
            case 11: // Fiery
                scale(m, 1.3f, 1.05f, 0.8f);
                break;
            case 12: // Dazzle
                contrast(m, 1.3f); saturation(m, 1.3f);
                break;
            case 13: // Lucid
                contrast(m, 1.1f); offset(m, 20);
                break;
            case 14: // Moon
                saturation(m, 0.0f); contrast(m, 1.2f); scale(m, 0.95f, 1.0f, 1.08f);
                break;
            case 15: // 1914
                sepia(m, 1.0f); contrast(m, 1.1f); offset(m, -15);
                break;
            case 16: // 1971
                saturation(m, 0.7f); scale(m, 1.1f, 1.0f, 0.9f); offset(m, 10);
                break;
            case 17: // Candid
                saturation(m, 0.9f); contrast(m, 1.05f); scale(m, 1.04f, 1.0f, 0.97f);
                break;
            case 19: // Beryl
                scale(m, 0.9f, 1.1f, 1.05f);
                break;
            case 20: // Cloudy
                saturation(m, 0.7f); contrast(m, 0.9f); offset(m, 15);
                break;
            case 21: // Gloom
                saturation(m, 0.8f); contrast(m, 1.1f); offset(m, -30);
                break;
            case 22: // Sunset
                scale(m, 1.2f, 1.0f, 0.75f); offset(m, 10);
                break;
            case 23: // Eclipse
                contrast(m, 1.4f); offset(m, -40);
                break;
            case 24: // Vivid
                saturation(m, 1.8f);
                break;
            case 25: // Neopan
                saturation(m, 0.0f); contrast(m, 1.4f);
                break;
            case 26: // Beauty
                saturation(m, 1.1f); contrast(m, 0.95f); scale(m, 1.05f, 1.0f, 1.02f); offset(m, 15);
                break;
            case 27: // Duotone
                duotone(m, 60, 20, 110, 255, 220, 90);
                break;
            case 28: // Perpetua
                scale(m, 0.95f, 1.05f, 1.1f); offset(m, 12);
                break;
            case 29: // Mountain
                saturation(m, 0.75f); contrast(m, 1.15f); scale(m, 0.95f, 1.0f, 1.08f);
                break;
            case 30: // Hipster
                contrast(m, 0.85f); scale(m, 1.05f, 1.1f, 0.85f); offset(m, 20);
                break;
            case 31: // Pastel
                saturation(m, 0.6f); contrast(m, 0.85f); offset(m, 35);
                break;
            case 32: // Mellow
                saturation(m, 0.85f); scale(m, 1.06f, 1.02f, 0.95f); offset(m, 8);
                break;
            case 33: // Expose
                scale(m, 1.3f, 1.3f, 1.3f);
                break;
            case 34: // Bright
                offset(m, 25);
                break;
            case 35: // Forest
                scale(m, 0.9f, 1.2f, 0.9f); offset(m, -10);
                break;
            default: // 0 None
                break;
        }
        return m;
    }

    /**
     * setSaturation(0) gives grey, 1 is the identity, and values above 1 boost colour; Moon and
     * Neopan use 0 for black and white.
     */
    public static void saturation(ColorMatrix m, float s) {
        ColorMatrix step = new ColorMatrix();
        step.setSaturation(s);
        m.postConcat(step);
    }

    public static void scale(ColorMatrix m, float r, float g, float b) {
        ColorMatrix step = new ColorMatrix();
        step.setScale(r, g, b, 1.0f);
        m.postConcat(step);
    }

    /**
     * Adds o to R, G and B alike and leaves alpha; a negative o, such as Gloom's -30, darkens.
     */
    public static void offset(ColorMatrix m, float o) {
        m.postConcat(new ColorMatrix(new float[]{
                1, 0, 0, 0, o,
                0, 1, 0, 0, o,
                0, 0, 1, 0, o,
                0, 0, 0, 1, 0}));
    }

    /**
     * Scales around mid-grey, since o = 128(1 - c) keeps 128 fixed. With c = 1.4 (Eclipse), o =
     * -51.2, so 100 becomes 88.8 and 200 becomes 228.8 before the -40 offset.
     */
    public static void contrast(ColorMatrix m, float c) {
        float o = 128.0f * (1.0f - c);
        m.postConcat(new ColorMatrix(new float[]{
                c, 0, 0, 0, o,
                0, c, 0, 0, o,
                0, 0, c, 0, o,
                0, 0, 0, 1, 0}));
    }

    /** Blends towards sepia by amount (0 none, 1 full). */
    public static void sepia(ColorMatrix m, float amount) {
        // k keeps part of the original colour: amount 0.4 (Retro) keeps 60% of each channel, so
        // red's own weight is 0.6 + 0.157.
        float k = 1.0f - amount;
        m.postConcat(new ColorMatrix(new float[]{
                k + 0.393f * amount, 0.769f * amount, 0.189f * amount, 0, 0,
                0.349f * amount, k + 0.686f * amount, 0.168f * amount, 0, 0,
                0.272f * amount, 0.534f * amount, k + 0.131f * amount, 0, 0,
                0, 0, 0, 1, 0}));
    }

    /** Maps brightness from the dark colour (r0, g0, b0) to the light one (r1, g1, b1). */
    public static void duotone(ColorMatrix m, float r0, float g0, float b0, float r1, float g1, float b1) {
        // The luma weights sum to 1, so black maps to (r0, g0, b0) and white to (r1, g1, b1). For
        // Duotone, kr = 195/255, and white's red is 195 + 60 = 255.
        float kr = (r1 - r0) / 255.0f;
        float kg = (g1 - g0) / 255.0f;
        float kb = (b1 - b0) / 255.0f;
        m.postConcat(new ColorMatrix(new float[]{
                0.299f * kr, 0.587f * kr, 0.114f * kr, 0, r0,
                0.299f * kg, 0.587f * kg, 0.114f * kg, 0, g0,
                0.299f * kb, 0.587f * kb, 0.114f * kb, 0, b0,
                0, 0, 0, 1, 0}));
    }
}
