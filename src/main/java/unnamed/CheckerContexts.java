/*
 * Makes the state of one subtype check: the type parameters already visited, so a cycle of bounds
 * ends.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class CheckerContexts {
    public static final CheckerContexts DEFAULT = new CheckerContexts();

    public Set<ClassifierRef> newState() {
        return new HashSet<>();
    }
}
