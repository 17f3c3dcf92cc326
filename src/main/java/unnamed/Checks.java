/*
 * Fails a state that the code does not allow.
 */
package unnamed;

public final class Checks {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
