/*
 * Marks a branch that the code never expects to reach.
 */
package unnamed;

public final class Branches {
    public static void unreachable() {
        throw new IllegalStateException("Unreachable branch");
    }
}
