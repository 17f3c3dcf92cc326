/*
 * A type argument: an invariant type, or INSTANCE, the star projection.
 */
package unnamed;

public final class TypeProjection {
    public static final TypeProjection INSTANCE = new TypeProjection(null);

    public final TypeRef type;

    public TypeProjection(TypeRef type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type == null ? "*" : type.toString();
    }
}
