/*
 * What a codec is started with; the player that calls startCodec fills the fields.
 */
package unnamed;

public final class CodecConfiguration {
    /** A CodecInfo. */
    public Object codecInfo;
    /** The output Surface, or null to decode to buffers. */
    public Object surface;
    /** A MediaFormat. */
    public Object mediaFormat;
    /** A MediaCrypto, or null. */
    public Object crypto;
    /** A LoudnessController, or null. */
    public Object loudnessController;
}
