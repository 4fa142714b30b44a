/*
 * Reports whether the internal PDF viewer is on, using a boolean remote config key. It logs any
 * exception and returns false in that case. This class is public and implements no interface, so
 * callers depend on it directly.
 */
package com.torleno.islearn.feature_analytics_impl.domain

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class FirebasePdfViewerFeatureToggle @Inject constructor(
    private val remoteConfig: FirebaseRemoteConfig,
    private val analyticsLogger: IAnalyticsLogger
) {
    /**
     * Reads the value on every call, so a newly activated config is picked up without recreating
     * this scoped instance.
     */
    fun isEnabled(): Boolean {
        return try {
            remoteConfig.getBoolean(PROPERTY_NAME)
        } catch (e: Exception) {
            analyticsLogger.log(e)
            DEFAULT_VALUE
        }
    }

    private companion object {

        const val PROPERTY_NAME = "feature_toggle_internal_pdf_view"
        const val DEFAULT_VALUE = false
    }
}
