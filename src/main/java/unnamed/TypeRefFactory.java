/*
 * Creates type references.
 */
package unnamed;

import java.util.List;

/**
 * Builds TypeRef values: classOf hands the class back unchanged, and createType wraps class,
 * arguments and nullable flag.
 */
public final class TypeRefFactory {
    public Class<?> classOf(Class<?> cls) {
        return cls;
    }

    public TypeRef createType(Class<?> classifier, List<TypeProjection> arguments, boolean nullable) {
        return new TypeRef(classifier, arguments, nullable);
    }
}
