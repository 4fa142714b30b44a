/*
 * Opens a webinar link in whatever app handles it by starting an ACTION_VIEW activity for the
 * parsed URI.
 */
package com.torleno.islearn.feature_events_impl.domain.webinar

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import javax.inject.Inject

class OpenWebinarAppUseCase @Inject constructor(
    private val context: Context,
    private val analyticsLogger: IAnalyticsLogger
) {

    operator fun invoke(link: WebinarLink) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link.value))
        // Android requires NEW_TASK when an activity is started from a context that is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // A failure to start, such as no app for the link, is logged rather than thrown.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            analyticsLogger.log(e)
        }
    }
}
