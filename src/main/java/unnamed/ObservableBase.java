/*
 * The base of objects that others can listen to.
 */
package unnamed;

public abstract class ObservableBase {
}
