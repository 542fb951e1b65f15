/*
 * The resolution that carries the feature set that was resolved.
 */
package resolution;

import featuresets.FeatureSet;

public final class Success implements Resolution {
    public final FeatureSet featureSet;

    public Success(FeatureSet featureSet) {
        this.featureSet = featureSet;
    }
}
