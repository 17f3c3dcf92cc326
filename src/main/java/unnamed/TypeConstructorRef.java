/*
 * The constructor of a type: what a type is built from, before nullability.
 */
package unnamed;

public interface TypeConstructorRef {
    ClassifierRef declarationDescriptor();
}
