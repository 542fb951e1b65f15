/*
 * Asks whether a FeatureGroupSpec is supported together with a given FeatureSet.
 */
package camerainfo;

import features.FeatureGroupSpec;

import featuresets.FeatureSet;

public interface CameraInfoInternal {
    boolean isSupported(FeatureGroupSpec spec, FeatureSet featureSet);
}
