/*
 * Stores the caller's set and list as given, without copying, so later changes to them show
 * through.
 */
package features;

import java.util.List;
import java.util.Set;

/** The features a group must have and the use cases it is for. */
public final class FeatureGroupSpec {
    public final Set requiredFeatures;
    public final List useCases;

    public FeatureGroupSpec(Set requiredFeatures, List useCases) {
        this.requiredFeatures = requiredFeatures;
        this.useCases = useCases;
    }
}
