/*
 * A feature-group resolver handed out by DualSourceProvider, with its kind.
 */
package unnamed;

public final class ResolverHandle {
    public final FeatureGroupHelper helper;
    public final int kind;

    public ResolverHandle(FeatureGroupHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }
}
