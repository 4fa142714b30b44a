package com.torleno.islearn.feature_analytics_api;

/**
 * Whether this is the original app rather than a rebuilt copy. Java, so that callers may read it
 * both as a call and as a property.
 */
public interface IOriginalAppFeatureToggle {
    boolean isEnabled();
}
