/*
 * Supplies the system clock and system default zone to IThreeTenDateProvider consumers such as
 * DateTypeProvider; each call reads the clock anew.
 */
package com.torleno.islearn.coreutils.time

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class SimpleThreeTenCurrentDateProvider : IThreeTenDateProvider {
    
    override fun timeZone(): ZoneId {
        return ZoneId.systemDefault()
    }
    
    override fun currentLocalDate(): LocalDate {
        return LocalDate.now()
    }

    override fun currentZonedDateTime(): ZonedDateTime {
        return ZonedDateTime.now()
    }
    
}
