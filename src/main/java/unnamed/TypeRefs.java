/*
 * Shortcuts for the type references of a class, plain or with type arguments.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;

/**
 * Builds TypeRefs through one shared factory, with none, one or two type arguments and a nullable
 * flag fixed per method.
 */
public final class TypeRefs {
    public static final TypeRefFactory factory = new TypeRefFactory();

    public static TypeRef typeOf(Class<?> cls) {
        return factory.createType(cls, Collections.emptyList(), false);
    }

    /**
     * Like typeOf but nullable, so toString appends a question mark.
     */
    public static TypeRef nullableTypeOf(Class<?> cls) {
        return factory.createType(cls, Collections.emptyList(), true);
    }

    public static TypeRef typeOfArg(Class<?> cls, TypeProjection argument) {
        return factory.createType(cls, Collections.singletonList(argument), false);
    }

    /**
     * The arguments keep their order, so toString prints them as <first, second>.
     */
    public static TypeRef nullableTypeOfArgs(Class<?> cls, TypeProjection first, TypeProjection second) {
        return factory.createType(cls, Arrays.asList(first, second), true);
    }
}
