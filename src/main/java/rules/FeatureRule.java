/*
 * One test of whether a camera supports a feature group spec.
 */
package rules;

import camerainfo.CameraInfoInternal;

import features.FeatureGroupSpec;

public interface FeatureRule {
    boolean isSupported(FeatureGroupSpec spec, CameraInfoInternal cameraInfo);
}
