/*
 * Where a font is loaded from.
 */
package unnamed;

public interface FontSource {
}
