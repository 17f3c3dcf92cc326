/*
 * A type: its classifier, and whether it is marked nullable.
 */
package unnamed;

public class ConcreteType {
    public final ClassifierRef classifier;
    public final boolean markedNullable;

    public ConcreteType(ClassifierRef classifier, boolean markedNullable) {
        this.classifier = classifier;
        this.markedNullable = markedNullable;
    }

    public TypeConstructorRef typeConstructor() {
        return classifier;
    }

    /** A copy of this type with the given nullable mark. */
    public ConcreteType withNullability(boolean nullable) {
        return new ConcreteType(classifier, nullable);
    }
}
