/*
 * A classifier that types are built from: a class, or a type parameter. It is its own type
 * constructor.
 */
package unnamed;

public class ClassifierRef implements TypeConstructorRef {
    public final String name;

    public ClassifierRef(String name) {
        this.name = name;
    }

    @Override
    public ClassifierRef declarationDescriptor() {
        return this;
    }

    @Override
    public String toString() {
        return name;
    }
}
