/*
 * Resolution result: the features that the camera runs together.
 */
package unnamed;

public final class ResolvedGroup {
    public final ResolvedFeatureSet features;

    public ResolvedGroup(ResolvedFeatureSet features) {
        this.features = features;
    }
}
