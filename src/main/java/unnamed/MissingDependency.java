/*
 * Resolution result: the use-case mode that must be added for a feature that needs it.
 */
package unnamed;

public final class MissingDependency {
    public final UseCaseMode feature;
    public final GroupFeature requiredBy;

    public MissingDependency(UseCaseMode feature, GroupFeature requiredBy) {
        this.feature = feature;
        this.requiredBy = requiredBy;
    }

    @Override
    public String toString() {
        return feature + " must be added for " + requiredBy;
    }
}
