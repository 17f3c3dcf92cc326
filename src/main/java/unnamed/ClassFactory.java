/*
 * Makes instances of the class it is paired with.
 */
package unnamed;

public interface ClassFactory {
}
