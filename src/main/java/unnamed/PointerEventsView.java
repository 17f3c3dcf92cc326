/*
 * A view that has a pointerEvents prop.
 */
package unnamed;

public interface PointerEventsView {
    PointerEventsMode getPointerEvents();
}
