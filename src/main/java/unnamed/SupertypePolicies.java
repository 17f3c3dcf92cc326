/*
 * How a subtype check reads each type before comparing it.
 */
package unnamed;

public enum SupertypePolicies {
    LOWER_IF_FLEXIBLE;

    public ConcreteType apply(ConcreteType type) {
        return FlexibleTypes.lowerIfFlexible(type);
    }
}
