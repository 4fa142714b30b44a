/*
 * Opens a calendar app's event editor, filled in from a CalendarData. invoke first moves the start
 * and end into the zone of the provider's current time. It then builds an ACTION_EDIT intent with
 * the event's title, description, times and optional location, and starts it from the injected
 * context. A launch that fails is logged to analytics instead of being thrown.
 */
package com.torleno.islearn.feature_events_impl.domain.webinar

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import javax.inject.Inject

class InsertToCalendarUseCase @Inject constructor(
    private val dateProvider: IThreeTenDateProvider,
    private val context: Context,
    private val analyticsLogger: IAnalyticsLogger
) {

    operator fun invoke(data: CalendarData) {
        val timeZone = dateProvider.currentZonedDateTime().zone
        val updatedData = data.copy(
            start = data.start.withZoneSameInstant(timeZone),
            end = data.end?.withZoneSameInstant(timeZone)
        )
        insertToCalendar(updatedData)
    }

    private fun insertToCalendar(data: CalendarData) {
        val insertCalendarIntent = Intent(Intent.ACTION_EDIT).apply {
            // The injected context may not be an Activity, and starting an activity from a
            // non-Activity context needs this flag.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            type = "vnd.android.cursor.item/event"
            putExtra(CalendarContract.Events.TITLE, data.title)
            putExtra(CalendarContract.Events.DESCRIPTION, data.description)
            putExtra(CalendarContract.Events.ALL_DAY, false)
            putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, data.startInMillis())
            // End time and location are added only when they are present, but the begin time is
            // always added.
            data.endInMillis()?.let { putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it) }
            data.location?.let { putExtra(CalendarContract.Events.EVENT_LOCATION, it) }
        }

        // Any exception, such as ActivityNotFoundException when no app handles the intent, is
        // caught here, so the caller never sees a failure.
        try {
            context.startActivity(insertCalendarIntent)
        } catch (e: Exception) {
            analyticsLogger.log(e)
        }
    }
}
