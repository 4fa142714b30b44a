/*
 * Reports whether empty-list screens should show images. It reads a boolean remote config key and
 * falls back to true if reading throws.
 */
package com.torleno.islearn.feature_analytics_impl.domain

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
internal class FirebaseEmptyListImageFeatureToggle @Inject constructor(
    private val remoteConfig: FirebaseRemoteConfig,
    private val analyticsLogger: IAnalyticsLogger
) : IEmptyListImageFeatureToggle {

    override fun isEnabled(): Boolean {
        return try {
            // Firebase returns false for a key with no value here, so the true default applies
            // only when an exception is thrown.
            remoteConfig.getBoolean(PROPERTY_NAME)
        } catch (e: Exception) {
            analyticsLogger.log(e)
            DEFAULT_VALUE
        }
    }

    private companion object {

        const val PROPERTY_NAME = "feature_toggle_empty_screen_images"
        const val DEFAULT_VALUE = true
    }
}
