/*
 * The type of a returned value.
 */
package unnamed;

public enum ValueType {
    LONG
}
