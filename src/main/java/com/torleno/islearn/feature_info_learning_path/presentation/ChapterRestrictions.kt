package com.torleno.islearn.feature_info_learning_path.presentation

import androidx.annotation.DrawableRes
import org.threeten.bp.ZonedDateTime

/**
 * The date restriction a chapter shows: overdue since, to complete before (with the days left) or
 * opening after a date. customIconRes replaces the restriction's own icon (a lock).
 */
sealed class ChapterRestrictions {
    abstract val date: ZonedDateTime
    @get:DrawableRes
    abstract val customIconRes: Int?

    data class OverdueAfter(override val date: ZonedDateTime, override val customIconRes: Int? = null) : ChapterRestrictions()
    data class CompleteUntil(override val date: ZonedDateTime, val daysLeft: Long, override val customIconRes: Int? = null) : ChapterRestrictions()
    data class AvailableAfter(override val date: ZonedDateTime, override val customIconRes: Int? = null) : ChapterRestrictions()
}
