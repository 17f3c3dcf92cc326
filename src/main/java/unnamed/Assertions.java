/*
 * Checks that the code relies on.
 */
package unnamed;

public final class Assertions {
    public static void checkSame(Object expected, Object actual) {
        if (expected != actual) {
            throw new IllegalStateException("Expected " + expected + " but was " + actual);
        }
    }
}
