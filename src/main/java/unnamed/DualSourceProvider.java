/*
 * Hands out a ResolverHandle built around the FeatureGroupHelper that the lazy provider supplies.
 * The provider is called again on every get call. Kind 0 gives the handle a 0, and every other
 * kind gives it a 1.
 */
package unnamed;

public final class DualSourceProvider implements ValueProvider {
    public final int kind;
    public final LazyProvider sourceProvider;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ResolverHandle((FeatureGroupHelper) sourceProvider.get(), 0);
            default:
                return new ResolverHandle((FeatureGroupHelper) sourceProvider.get(), 1);
        }
    }

    public DualSourceProvider(int kind, LazyProvider sourceProvider) {
        this.kind = kind;
        this.sourceProvider = sourceProvider;
    }
}
