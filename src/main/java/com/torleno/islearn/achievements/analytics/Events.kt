package com.torleno.islearn.achievements.analytics

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger

/**
 * The user opened one of the own certificates.
 */
fun IAnalyticsLogger.logCertificateOpenEvent() {
    log("isp_certificate_opened")
}
