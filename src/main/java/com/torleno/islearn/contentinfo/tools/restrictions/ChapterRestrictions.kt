/*
 * Models the single date restriction shown for a chapter; customIconRes lives outside the
 * data-class constructors, so it is not part of their equality.
 */
package com.torleno.islearn.contentinfo.tools.restrictions

import java.util.Date

sealed class ChapterRestrictions {
    data class OverdueAfter(val date: Date) : ChapterRestrictions()
    data class CompleteUntil(val date: Date, val daysLeft: Long) : ChapterRestrictions()
    data class AvailableAfter(val date: Date) : ChapterRestrictions()

    var customIconRes: Int? = null
}
