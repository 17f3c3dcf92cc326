/*
 * A started codec, as the player uses it.
 */
package unnamed;

public interface CodecAdapter {
}
