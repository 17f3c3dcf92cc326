/*
 * The empty selection that resolution starts from.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyFeatureList {
    public static final List<GroupFeature> INSTANCE = Collections.emptyList();
}
