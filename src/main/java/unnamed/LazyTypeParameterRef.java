/*
 * A type parameter whose bounds are read later; until initialized they are not to be inspected.
 */
package unnamed;

public final class LazyTypeParameterRef extends TypeParameterRef {
    public boolean initialized;

    public LazyTypeParameterRef(String name) {
        super(name);
    }
}
