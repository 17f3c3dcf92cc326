/*
 * What a camera tells the feature-group resolver; the camera that calls it hands it in.
 */
package unnamed;

import java.util.Set;

public interface CameraInfoView {
    int getLensFacing();

    /** Whether the camera can run all of these features together. */
    boolean isFeatureGroupSupported(Set<GroupFeature> features);
}
