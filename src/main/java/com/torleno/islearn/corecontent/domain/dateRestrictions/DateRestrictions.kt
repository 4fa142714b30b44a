/*
 * Answers whether an item is overdue or locked at a given moment from optional unlock and due
 * dates; a null date never restricts anything.
 */
package com.torleno.islearn.corecontent.domain.dateRestrictions

import org.threeten.bp.ZonedDateTime

data class DateRestrictions(
    val unlockDate: ZonedDateTime?,
    val dueDate: ZonedDateTime?,

    val courseDueDate: ZonedDateTime?,
    val isLockedAfterDueDate: Boolean
) {

    fun isOverdueAt(time: ZonedDateTime): Boolean {
        return dueDate?.let { it < time } ?: false
    }

    fun isLockedByDueDateAt(time: ZonedDateTime): Boolean {
        // Locks only when the flag is set and time is strictly after dueDate, so at exactly
        // dueDate the item stays open.
        return dueDate != null && isLockedAfterDueDate && time.isAfter(dueDate)
    }

    fun isLockedByUnlockDateAt(time: ZonedDateTime): Boolean {
        return unlockDate?.isAfter(time) ?: false
    }

    companion object {
        fun default() = DateRestrictions(null, null, null, false)
    }

}
