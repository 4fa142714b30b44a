/*
 * A single boolean query reporting whether the offline-mode toggle is on.
 */
package com.torleno.islearn.feature_analytics_api

interface IOfflineModeFeatureToggle {

    fun isEnabled(): Boolean
}
