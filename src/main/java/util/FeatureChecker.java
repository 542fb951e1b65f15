/*
 * Turns the camera's yes-or-no answer on a feature combination into an exception, so a caller
 * continues only when the combination is supported.
 */
package util;

import camerainfo.CameraInfoInternal;

import failures.CameraFeatureException;

import features.FeatureGroupSpec;

import featuresets.FeatureSet;

public final class FeatureChecker {
    /** Throws unless the camera supports the features together for the spec's use cases. */
    public static void checkFeatures(CameraInfoInternal cameraInfo, FeatureGroupSpec spec, FeatureSet featureSet) throws CameraFeatureException {
        if (!cameraInfo.isSupported(spec, featureSet)) {
            // The message lists the features through their string form.
            throw new CameraFeatureException("Features " + featureSet.features + " are not supported together");
        }
    }
}
