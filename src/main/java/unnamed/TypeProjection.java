/*
 * A type argument: an invariant type.
 */
package unnamed;

public final class TypeProjection {
    public final TypeRef type;

    public TypeProjection(TypeRef type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
