/*
 * Converts a value.
 */
package unnamed;

public interface ValueConverter {
    Object convertToDouble(Object value);
}
