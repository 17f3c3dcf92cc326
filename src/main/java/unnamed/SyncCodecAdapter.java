/*
 * Holds a started codec that the player drives synchronously, with its loudness controller.
 */
package unnamed;

import android.media.MediaCodec;

public final class SyncCodecAdapter implements CodecAdapter {
    public final MediaCodec codec;
    public final LoudnessController loudnessController;

    public SyncCodecAdapter(MediaCodec codec, LoudnessController loudnessController) {
        this.codec = codec;
        this.loudnessController = loudnessController;
    }
}
