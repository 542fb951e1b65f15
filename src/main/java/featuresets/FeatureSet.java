/*
 * Stores the caller's set as given, so later changes to it show through.
 */
package featuresets;

import java.util.Set;

public final class FeatureSet {
    public final Set features;

    public FeatureSet(Set features) {
        this.features = features;
    }
}
