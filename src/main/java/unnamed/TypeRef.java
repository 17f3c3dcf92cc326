/*
 * A reference to a type: its class, the projections of its type arguments, and whether it is
 * nullable.
 */
package unnamed;

import java.util.List;
import java.util.stream.Collectors;

public final class TypeRef {
    public final Class<?> classifier;
    public final List<TypeProjection> arguments;
    public final boolean nullable;

    public TypeRef(Class<?> classifier, List<TypeProjection> arguments, boolean nullable) {
        this.classifier = classifier;
        this.arguments = arguments;
        this.nullable = nullable;
    }

    @Override
    public String toString() {
        String args = arguments.isEmpty() ? ""
                : arguments.stream().map(String::valueOf).collect(Collectors.joining(", ", "<", ">"));
        return classifier.getName() + args + (nullable ? "?" : "");
    }
}
