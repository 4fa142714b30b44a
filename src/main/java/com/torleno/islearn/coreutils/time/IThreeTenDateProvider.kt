package com.torleno.islearn.coreutils.time

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

interface IThreeTenDateProvider {

    fun timeZone(): ZoneId

    fun currentLocalDate(): LocalDate

    fun currentZonedDateTime(): ZonedDateTime
}
