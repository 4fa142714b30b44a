/*
 * Turns a past ZonedDateTime into a localized "time ago" phrase, or a "now" text when less than a
 * minute has passed. The current time comes from the injected date provider and the gap is
 * measured as a Duration. The first unit whose truncated count reaches one is used. Years go
 * through a plural resource, while the other units fill a "count" placeholder in a string
 * template.
 */
package com.torleno.islearn.coreutils

import android.content.Context

import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider

import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

class DateMapper(private val dateProvider: IThreeTenDateProvider, private val context: Context) {
    fun map(date: ZonedDateTime): String {
        return with(dateProvider.currentZonedDateTime()) {
            val diff = Duration.between(date, this)
            // Weeks come from the calendar day-of-year difference rather than from the Duration;
            // for example, day 100 now and day 86 then gives 14 / 7 = 2.
            val diffWeek = (dayOfYear - date.dayOfYear) / DAYS_IN_WEEK
            val diffDay = diff.toDays().toInt()
            val diffHour = diff.toHours()
            val diffMin = diff.toMinutes()
            // Integer division truncates, so 400 days gives 1 year, 45 days gives 1 month, and 29
            // days gives 0 months and falls through to the week check.
            val annoReadableYear = diffDay / DAYS_IN_YEAR
            val annoReadableMonth = diffDay / DAYS_IN_MONTH
            // The branches run from largest unit to smallest, so only the coarsest unit with a
            // count of at least one is shown.
            when {
                annoReadableYear >= 1 -> context.resources.getQuantityString(
                    R.plurals.news_comments_comment_created_years_ago,
                    annoReadableYear,
                    annoReadableYear
                )

                annoReadableMonth >= 1 -> context.expandTemplateToString(R.string.news_comments_comment_created_months_ago) {
                    replaceTo("count", annoReadableMonth.toString())
                }

                diffWeek >= 1 -> context.expandTemplateToString(R.string.news_comments_comment_created_weeks_ago) {
                    replaceTo("count", diffWeek.toString())
                }

                diffDay >= 1 -> context.expandTemplateToString(R.string.news_comments_comment_created_days_ago) {
                    replaceTo("count", diffDay.toString())
                }

                diffHour >= 1 -> context.expandTemplateToString(R.string.news_comments_comment_created_hours_ago) {
                    replaceTo("count", diffHour.toString())
                }

                diffMin >= 1 -> context.expandTemplateToString(R.string.news_comments_comment_created_minutes_ago) {
                    replaceTo("count", diffMin.toString())
                }

                else -> context.getString(R.string.news_comments_comment_created_now)
            }
        }
    }

    /**
     * Fixed day counts for year and month, so leap years and month lengths are ignored.
     */
    companion object {
        private const val DAYS_IN_YEAR = 365
        private const val DAYS_IN_MONTH = 30
        private const val DAYS_IN_WEEK = 7
    }
}
