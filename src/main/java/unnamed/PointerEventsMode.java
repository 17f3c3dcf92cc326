/*
 * A view's pointerEvents prop; resolveHitTestMode reads the order.
 */
package unnamed;

public enum PointerEventsMode {
    NONE,
    BOX_NONE,
    BOX_ONLY,
    AUTO
}
