/*
 * Holds a class together with the ClassFactory paired with it.
 */
package unnamed;

public final class TypedFactoryPair {
    public final Class type;
    public final ClassFactory factory;

    public TypedFactoryPair(Class cls, ClassFactory factory) {
        this.type = cls;
        this.factory = factory;
    }
}
