/*
 * Formats a millisecond count as a clock-style progress string, omitting hours when they are zero;
 * the two variants differ only in minute padding.
 */
package com.torleno.islearn.coreutils.time

import org.threeten.bp.Duration
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

fun Long.asProgressDuration(): String {
    val duration = Duration.ofMillis(this)
    // Only the hour, minute and second parts are kept, so 90061000 ms prints as 1:01:01 and whole
    // days are dropped.
    val time = LocalTime.of(
        duration.toHoursPart(),
        duration.toMinutesPart(),
        duration.toSecondsPart()
    )

    return if (duration.toHoursPart() == 0) {
        time.format(DateTimeFormatter.ofPattern("m:ss"))
    } else {
        time.format(DateTimeFormatter.ofPattern("H:mm:ss"))
    }
}

fun Long.asProgressDuration2(): String {
    val duration = Duration.ofMillis(this)
    val time = LocalTime.of(
        duration.toHoursPart(),
        duration.toMinutesPart(),
        duration.toSecondsPart()
    )

    // For 307000 ms this gives 05:07, where asProgressDuration gives 5:07.
    return if (duration.toHoursPart() == 0) {
        time.format(DateTimeFormatter.ofPattern("mm:ss"))
    } else {
        time.format(DateTimeFormatter.ofPattern("H:mm:ss"))
    }
}
