/*
 * Formats a training session's start for display after moving it into the time zone given by the
 * date provider. An empty string comes back when the session, its meeting count or its start date
 * is null.
 */
package com.torleno.islearn.feature_info_learning_path.presentation.mappers

import android.content.Context
import com.torleno.islearn.corecontent.domain.training.Session
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import javax.inject.Inject

class TrainingStringPreparer @Inject constructor(
    private val currentDateProvider: IThreeTenDateProvider,
    private val context: Context
) {

    fun getDateTime(session: Session?): String {
        val meetingCount = session?.meetingCount ?: return ""
        val dateTime = session.startDate?.withZoneSameInstant(currentDateProvider.timeZone())
            ?: return ""
        // Exactly one meeting shows the date with the time; any other count, such as 3, shows only
        // the date inside a template, and the whole expanded text, date included, is lowercased.
        val result = if (meetingCount == 1) {
            ZonedDateTimeFormatter.formatMediumDateWithTime(dateTime)
        } else {
            context.expandTemplateToString(R.string.training_start_date_time) {
                replaceTo("date", ZonedDateTimeFormatter.formatMediumDate(dateTime))
            }.lowercase()
        }
        return result
    }
}
