package unnamed;

import org.bytedeco.javacv.AndroidFrameConverter;

/** Turns each captured Bitmap into a javacv Frame for the encoder. */
public class FrameConverter extends AndroidFrameConverter {

    public FrameConverter() {
        super();
    }
}
