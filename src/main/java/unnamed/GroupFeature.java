/*
 * A camera feature of a feature group, and the use-case mode it needs, if any.
 */
package unnamed;

public final class GroupFeature {
    public final String name;
    /** Null when the feature needs no particular use case. */
    public final UseCaseMode requiredMode;

    public GroupFeature(String name, UseCaseMode requiredMode) {
        this.name = name;
        this.requiredMode = requiredMode;
    }

    @Override
    public String toString() {
        return name;
    }
}
