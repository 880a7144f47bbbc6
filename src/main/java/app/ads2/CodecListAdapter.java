/*
 * Serves codec queries straight from the platform MediaCodecList; the secure-decoder and
 * feature-required answers are fixed at false.
 */
package app.ads2;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class CodecListAdapter implements CodecListSource {

    public CodecListAdapter(CodecListMarker marker) {
    }

	@Override
	public final boolean secureDecodersExplicit() {
		return false;
	}

	@Override
	public final int codecCount() {
		return MediaCodecList.getCodecCount();
	}

	@Override
	public final MediaCodecInfo codecInfoAt(int i) {
		return MediaCodecList.getCodecInfoAt(i);
	}

	@Override
	public final boolean isFeatureSupported(String name, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
		// True only for secure-playback with video/avc. The capabilities argument plays no part,
		// so every other pair reports unsupported.
		return "secure-playback".equals(name) && "video/avc".equals(mimeType);
	}

	@Override
	public final boolean isFeatureRequired(String name, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
		return false;
	}
}
