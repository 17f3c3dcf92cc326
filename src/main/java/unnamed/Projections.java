/*
 * Builds type projections.
 */
package unnamed;

/**
 * Wraps a type reference as an invariant type argument.
 */
public final class Projections {
    public static TypeProjection invariant(TypeRef type) {
        return new TypeProjection(type);
    }
}
