package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.ExifInterface;

/**
 * Bitmap decoding and simple bitmap operations.
 */
public final class BitmapTools {

    public final Context context;

    public BitmapTools(Context context) {
        this.context = context;
    }

    /**
     * Decodes the file at path, subsampled as far as it stays at least width x height, and turned
     * upright by its EXIF orientation. Null when the file cannot be decoded.
     */
    public Bitmap loadScaled(int width, int height, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        float degrees = 0.0f;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90.0f;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180.0f;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270.0f;
            }
        } catch (Exception e) {
        }
        if (degrees == 0.0f) {
            return bitmap;
        }
        Bitmap rotated = rotate(bitmap, degrees);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * Makes the bitmap square without distorting it: centred on a white square as large as its
     * longer side. A square bitmap is returned as it is.
     */
    public static Bitmap normalize(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width == height) {
            return bitmap;
        }
        int size = Math.max(width, height);
        Bitmap square = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(square);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, (size - width) / 2.0f, (size - height) / 2.0f, new Paint(Paint.FILTER_BITMAP_FLAG));
        return square;
    }

    /** Horizontally mirrored copy for effect "x"; any other effect returns the bitmap as it is. */
    public static Bitmap applyEffect(Bitmap bitmap, String effect) {
        if (!"x".equals(effect)) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** A copy of src that keeps only the pixels where the mask (stretched to src's size) is opaque. */
    public static Bitmap applyMask(Bitmap src, Bitmap mask) {
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0.0f, 0.0f, null);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, null, new Rect(0, 0, src.getWidth(), src.getHeight()), paint);
        return result;
    }

    public static Bitmap rotate(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
