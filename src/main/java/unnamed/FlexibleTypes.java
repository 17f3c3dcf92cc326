/*
 * Reads a flexible type as its lower bound.
 */
package unnamed;

public final class FlexibleTypes {
    public static ConcreteType lowerIfFlexible(ConcreteType type) {
        return type instanceof BoundedFlexibleType ? ((BoundedFlexibleType) type).lowerBound : type;
    }
}
