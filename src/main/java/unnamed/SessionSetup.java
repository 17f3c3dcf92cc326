/*
 * A camera session: its use cases, the features it requires and those it prefers, best first.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class SessionSetup {
    public final List<CameraUseCase> useCases;
    public final Set<GroupFeature> requiredFeatures;
    public final List<GroupFeature> preferredFeatures;

    public SessionSetup(List<CameraUseCase> useCases, Set<GroupFeature> requiredFeatures,
            List<GroupFeature> preferredFeatures) {
        this.useCases = useCases;
        this.requiredFeatures = requiredFeatures;
        this.preferredFeatures = preferredFeatures;
    }
}
