/*
 * Supplies a value when asked.
 */
package unnamed;

public interface LazyProvider {
    Object get();
}
