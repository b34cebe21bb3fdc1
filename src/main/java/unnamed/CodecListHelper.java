/*
 * Exposes the device codec list through CodecListSource. It accepts only the "video/avc" MIME type
 * without consulting the capabilities argument, and it reports no secure decoders.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class CodecListHelper implements CodecListSource {
    @Override
    public final boolean isSupported(String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return "video/avc".equals(mimeType);
    }

    @Override
    public final int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public final MediaCodecInfo getCodecInfoAt(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public final boolean hasSecureDecoders() {
        return false;
    }
}
