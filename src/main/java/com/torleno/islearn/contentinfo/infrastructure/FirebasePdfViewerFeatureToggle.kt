/*
 * Reports the PDF viewer toggle for IPdfViewerFeatureToggle by reading the boolean Remote Config
 * key feature_toggle_internal_pdf_view each time isEnabled is called.
 */
package com.torleno.islearn.contentinfo.infrastructure

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torleno.islearn.contentinfo.tools.IPdfViewerFeatureToggle
import com.torleno.islearn.core_analytics.IAnalyticsLogger

class FirebasePdfViewerFeatureToggle(
    private val remoteConfig: FirebaseRemoteConfig,
    private val analyticsLogger: IAnalyticsLogger
) : IPdfViewerFeatureToggle {

    override fun isEnabled(): Boolean {
        return try {
            remoteConfig.getBoolean(PROPERTY_NAME)
        } catch (exception: Exception) {
            analyticsLogger.log(exception)
            exception.printStackTrace()
            // An exception from the read is sent to analytics and the console, and then the toggle
            // reads as off.
            DEFAULT_VALUE
        }
    }

    companion object {
        private const val PROPERTY_NAME = "feature_toggle_internal_pdf_view"
        private const val DEFAULT_VALUE = false
    }

}
