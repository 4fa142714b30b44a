package com.torleno.islearn.feature_birthdays_impl.presentation

import android.content.Context
import com.torleno.islearn.coreutils.time.DateType
import com.torleno.islearn.coreutils.time.DateTypeProvider
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import com.torleno.islearn.feature_birthdays_impl.R
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime

class DateMapper @Inject constructor(
    private val dateTypeProvider: DateTypeProvider,
    private val context: Context,
) {

    /**
     * Today, yesterday and tomorrow get localized relative labels. Any other date goes through
     * formatDayFullMonth, so only those three days read as words.
     */
    fun map(date: ZonedDateTime): String {
        return when(dateTypeProvider.getFor(date)) {
            is DateType.Today -> context.getString(R.string.birthdays_day_today)
            is DateType.Yesterday -> context.getString(R.string.birthdays_day_yesterday)
            is DateType.Tomorrow -> context.getString(R.string.birthdays_day_tomorrow)
            else -> ZonedDateTimeFormatter.formatDayFullMonth(date, false).orEmpty()
        }
    }
}
