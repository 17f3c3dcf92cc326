/*
 * A type made definitely not-null, keeping the type it wraps and whether the corrected
 * nullability rule made it.
 */
package unnamed;

public final class NotNullType extends ConcreteType {
    public final ConcreteType original;
    public final boolean useCorrectedNullability;

    public NotNullType(ConcreteType original, boolean useCorrectedNullability) {
        super(original.classifier, false);
        this.original = original;
        this.useCorrectedNullability = useCorrectedNullability;
    }
}
