/*
 * Whether touches may hit a view, its children, both or neither.
 */
package unnamed;

public enum HitTestMode {
    NONE,
    BOX_NONE,
    BOX_ONLY,
    AUTO
}
