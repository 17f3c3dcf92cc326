/*
 * Resolves a camera's feature group: all required features, then as many preferred ones as the
 * camera supports together, earlier ones first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class FeatureGroupHelper {
    public final int kind;
    public final CameraInfoView cameraInfo;

    public FeatureGroupHelper(int kind, CameraInfoView cameraInfo) {
        this.kind = kind;
        this.cameraInfo = cameraInfo;
    }

    /**
     * Tries the preferred features from index on, each with and then without it, on top of the
     * required ones and those selected so far. Gives a ResolvedGroup, or an UnsupportedGroup when
     * the selection so far is not supported.
     */
    public Object resolve(SessionSetup setup, List<GroupFeature> preferred, int index, List<GroupFeature> selected) {
        Set<GroupFeature> group = new LinkedHashSet<>(setup.requiredFeatures);
        group.addAll(selected);
        if (!cameraInfo.isFeatureGroupSupported(group)) {
            return new UnsupportedGroup();
        }
        if (index == preferred.size()) {
            return new ResolvedGroup(new ResolvedFeatureSet(group));
        }
        List<GroupFeature> withNext = new ArrayList<>(selected);
        withNext.add(preferred.get(index));
        Object result = resolve(setup, preferred, index + 1, withNext);
        return result instanceof ResolvedGroup ? result : resolve(setup, preferred, index + 1, selected);
    }

    /** The use-case mode that the feature needs and none of the use cases has, else null. */
    public static MissingDependency findMissingDependency(GroupFeature feature, List<CameraUseCase> useCases) {
        if (feature.requiredMode == null) {
            return null;
        }
        for (CameraUseCase useCase : useCases) {
            if (UseCaseModes.modeOf(useCase) == feature.requiredMode) {
                return null;
            }
        }
        return new MissingDependency(feature.requiredMode, feature);
    }
}
