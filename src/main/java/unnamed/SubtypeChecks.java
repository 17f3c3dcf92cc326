/*
 * Subtype checks against Any, the type of every value but null.
 */
package unnamed;

import java.util.Set;

public final class SubtypeChecks {
    /** True when the type cannot hold null: not marked nullable, and a type parameter only when a bound cannot. */
    public static boolean isSubtypeOfAny(Set<ClassifierRef> state, ConcreteType type, SupertypePolicies policy) {
        ConcreteType read = policy.apply(type);
        if (read.markedNullable) {
            return false;
        }
        if (read instanceof NotNullType || !(read.classifier instanceof TypeParameterRef)) {
            return true;
        }
        if (!state.add(read.classifier)) {
            return false;
        }
        for (ConcreteType bound : ((TypeParameterRef) read.classifier).upperBounds) {
            if (isSubtypeOfAny(state, bound, policy)) {
                return true;
            }
        }
        return false;
    }
}
