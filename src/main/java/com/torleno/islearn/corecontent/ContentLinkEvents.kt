package com.torleno.islearn.corecontent

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.firebaseAnalytics.AnalyticsEvent

/**
 * A link content item was opened: the link's domain, and whether it is the portal's own.
 */
fun logOpenContentLinkEvent(analyticsLogger: IAnalyticsLogger, linkDomain: String, isAccountDomain: Boolean) {
    analyticsLogger.log(AnalyticsEvent.withName("isp_open_content_link") {
        putString("domain", linkDomain)
        putBoolean("is_account_domain", isAccountDomain)
    })
}
