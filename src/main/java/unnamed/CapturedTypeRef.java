/*
 * A type captured from a type projection.
 */
package unnamed;

/**
 * A captured type that stays captured when its nullable mark changes.
 */
public final class CapturedTypeRef extends ConcreteType {
    public CapturedTypeRef(ClassifierRef classifier, boolean markedNullable) {
        super(classifier, markedNullable);
    }

    /**
     * Without this override the copy would be a plain ConcreteType.
     */
    @Override
    public ConcreteType withNullability(boolean nullable) {
        return new CapturedTypeRef(classifier, nullable);
    }
}
