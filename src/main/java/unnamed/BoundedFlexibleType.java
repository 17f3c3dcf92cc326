/*
 * A flexible type, known only to lie between its lower and upper bound; it reads as its lower
 * bound.
 */
package unnamed;

public final class BoundedFlexibleType extends ConcreteType {
    public final ConcreteType lowerBound;
    public final ConcreteType upperBound;

    public BoundedFlexibleType(ConcreteType lowerBound, ConcreteType upperBound) {
        super(lowerBound.classifier, lowerBound.markedNullable);
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }
}
