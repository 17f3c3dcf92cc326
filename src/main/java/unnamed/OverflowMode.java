/*
 * A view's overflow prop.
 */
package unnamed;

public enum OverflowMode {
    VISIBLE,
    SCROLL,
    HIDDEN
}
