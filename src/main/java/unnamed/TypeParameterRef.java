/*
 * A type parameter and its upper bounds; with none it may hold null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TypeParameterRef extends ClassifierRef {
    public final List<ConcreteType> upperBounds = new ArrayList<>();

    public TypeParameterRef(String name) {
        super(name);
    }
}
