/*
 * Wraps a decoder's IllegalStateException with a message naming the codec, or "null" when no
 * CodecInfo is given.
 */
package unnamed;

import android.media.MediaCodec;

import androidx.annotation.Nullable;

public class CodecDecoderException extends DecodingFailure {
    @Nullable
    public final String diagnosticInfo;

    public CodecDecoderException(IllegalStateException illegalStateException, @Nullable CodecInfo codecInfo) {
        super("Decoder failed: ".concat(String.valueOf(codecInfo == null ? null : codecInfo.name)), illegalStateException);
        // Diagnostic info is read only on API 21 and above, and only from a
        // MediaCodec.CodecException; otherwise it stays null.
        diagnosticInfo = PlatformInfo.sdkInt >= 21 && (illegalStateException instanceof MediaCodec.CodecException) ? ((MediaCodec.CodecException) illegalStateException).getDiagnosticInfo() : null;
    }
}
