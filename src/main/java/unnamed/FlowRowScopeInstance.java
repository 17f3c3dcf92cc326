/*
 * The scope of a flow row's children, for the SDK level it is built for.
 */
package unnamed;

public final class FlowRowScopeInstance {
    public final int sdkLevel;

    public FlowRowScopeInstance(int sdkLevel) {
        this.sdkLevel = sdkLevel;
    }
}
