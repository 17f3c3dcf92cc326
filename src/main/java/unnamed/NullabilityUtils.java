/*
 * Tells whether a type may hold null.
 */
package unnamed;

public final class NullabilityUtils {
    /** Marked nullable, flexible with a nullable upper bound, or a type parameter with a nullable bound. */
    public static boolean isNullableType(ConcreteType type) {
        if (type.markedNullable) {
            return true;
        }
        if (type instanceof BoundedFlexibleType && isNullableType(((BoundedFlexibleType) type).upperBound)) {
            return true;
        }
        if (type instanceof NotNullType || !(type.classifier instanceof TypeParameterRef)) {
            return false;
        }
        return ((TypeParameterRef) type.classifier).upperBounds.stream().anyMatch(NullabilityUtils::isNullableType);
    }
}
