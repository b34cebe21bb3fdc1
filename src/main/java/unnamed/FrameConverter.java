package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.ByteBuffer;

import org.bytedeco.javacv.AndroidFrameConverter;
import org.bytedeco.javacv.Frame;

/** Turns each captured Bitmap into a javacv Frame for the encoder. */
public class FrameConverter extends AndroidFrameConverter {
    /**
     * True where ARGB_8888 pixels are kept as B, G, R, A bytes (desktop graphics, as under
     * Robolectric) instead of Android's R, G, B, A, which the encoder reads.
     */
    public final boolean bgraPixels = storesBgra();

    public FrameConverter() {
        super();
    }

    @Override
    public Frame convert(Bitmap bitmap) {
        Frame frame = super.convert(bitmap);
        if (bgraPixels && frame != null && bitmap.getConfig() == Bitmap.Config.ARGB_8888) {
            ByteBuffer buffer = (ByteBuffer) frame.image[0];
            int end = frame.imageHeight * frame.imageStride;
            for (int i = 0; i + 2 < end; i += 4) {
                byte red = buffer.get(i + 2);
                buffer.put(i + 2, buffer.get(i));
                buffer.put(i, red);
            }
        }
        return frame;
    }

    public static boolean storesBgra() {
        Bitmap probe = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        probe.eraseColor(Color.RED);
        ByteBuffer bytes = ByteBuffer.allocate(4);
        probe.copyPixelsToBuffer(bytes);
        probe.recycle();
        return bytes.get(0) == 0 && bytes.get(2) == (byte) 0xFF;
    }
}
