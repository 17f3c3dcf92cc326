/*
 * Keeps a codec's output loudness level; handed through to the codec adapter.
 */
package unnamed;

public final class LoudnessController {
}
