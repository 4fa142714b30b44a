package com.torleno.islearn.feature_analytics_api;

/**
 * Whether empty lists show their image. Java, so that callers may read it both as a call and as a
 * property.
 */
public interface IEmptyListImageFeatureToggle {
    boolean isEnabled();
}
