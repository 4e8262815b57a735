package unnamed;

import android.media.MediaPlayer;

/** Which player errors come from the hardware decoder (and so may play with software decoding). */
final class DecodeErrors {
    private DecodeErrors() {
    }

    /**
     * extra is the second code of MediaPlayer's onError; any value not listed here means false.
     */
    static boolean isHardwareError(int extra) {
        return extra == MediaPlayer.MEDIA_ERROR_UNSUPPORTED || extra == MediaPlayer.MEDIA_ERROR_MALFORMED
                || extra == MediaPlayer.MEDIA_ERROR_IO || extra == Integer.MIN_VALUE;
    }
}
