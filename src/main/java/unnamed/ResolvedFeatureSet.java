/*
 * The features of a resolved group: the required ones, then the preferred ones that fit.
 */
package unnamed;

import java.util.Set;

public final class ResolvedFeatureSet {
    public final Set<GroupFeature> features;

    public ResolvedFeatureSet(Set<GroupFeature> features) {
        this.features = features;
    }

    @Override
    public String toString() {
        return features.toString();
    }
}
