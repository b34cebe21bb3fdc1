/*
 * Lists media codecs by index and answers whether secure decoders exist and whether a MIME type is
 * supported by given capabilities.
 */
package unnamed;

import android.media.MediaCodecInfo;

public interface CodecListSource {
    int getCodecCount();

    MediaCodecInfo getCodecInfoAt(int index);

    boolean hasSecureDecoders();

    boolean isSupported(String mimeType, MediaCodecInfo.CodecCapabilities capabilities);
}
