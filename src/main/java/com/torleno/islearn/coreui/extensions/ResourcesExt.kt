/*
 * Reads layout flags from boolean resources and formats a duration in seconds into short,
 * localized day, hour, minute and second parts.
 */
package com.torleno.islearn.coreui.extensions

import android.content.res.Resources
import android.view.View
import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreutils.uiLazy
import org.threeten.bp.Duration
import com.torleno.islearn.coreres.R as CoreResR

/**
 * The value comes from a resource, so resource qualifiers decide it per device configuration.
 */
fun Resources.isPhoneLayout(): Boolean = getBoolean(R.bool.is_phone_layout)

fun Resources.isTabletLayout(): Boolean = !isPhoneLayout()

fun Resources.isLandscape(): Boolean = getBoolean(R.bool.is_landscape)

fun Resources.isRtl(): Boolean = configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

/**
 * Parts equal to zero are left out. For example, 90061 gives one day, one hour, one minute and one
 * second. 3600 gives only the hour part with a trailing space. Zero or any negative input gives an
 * empty string.
 */
fun Resources.seconds2HumanReadableShort(durationInSec: Long): String {
    val secondsFormat by uiLazy { getString(CoreResR.string.seconds_short) }
    val minutesFormat by uiLazy { getString(CoreResR.string.minutes_short) }
    val hoursFormat by uiLazy { getString(CoreResR.string.hours_short) }
    val daysFormat by uiLazy { getString(CoreResR.string.days_short) }

    val duration = Duration.ofSeconds(durationInSec)

    val days = duration.toDaysPart().let { if (it > 0L) "$it $daysFormat " else "" }
    val hours = duration.toHoursPart().let { if (it > 0) "$it $hoursFormat " else "" }
    val minutes = duration.toMinutesPart().let { if (it > 0) "$it $minutesFormat " else "" }
    val seconds = duration.toSecondsPart().let { if (it > 0) "$it $secondsFormat" else "" }
    return "$days$hours$minutes$seconds"
}
