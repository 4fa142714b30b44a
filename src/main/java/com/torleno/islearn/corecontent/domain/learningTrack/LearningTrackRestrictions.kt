/*
 * Sealed cases for date limits on a track and on its courses, and a course's progress bar. It also
 * declares a provider that turns one DateRestrictions into those cases, and a toggle for the track
 * feature.
 */
package com.torleno.islearn.corecontent.domain.learningTrack

import com.torleno.islearn.corecontent.domain.dateRestrictions.DateRestrictions
import org.threeten.bp.ZonedDateTime

/**
 * The date cases carry their date; NoRestriction and OverdueAfter carry none.
 */
sealed class LearningTrackRestrictions {
    data object NoRestriction : LearningTrackRestrictions()
    data class AvailableAfter(val date: ZonedDateTime) : LearningTrackRestrictions()
    data class CompleteBefore(val date: ZonedDateTime) : LearningTrackRestrictions()
    data object OverdueAfter : LearningTrackRestrictions()
}

/**
 * Mirrors the track cases, but with CompleteUntil where a track has CompleteBefore.
 */
sealed class LearningTrackCourseRestrictions {
    data object NoRestriction : LearningTrackCourseRestrictions()
    data class AvailableAfter(val date: ZonedDateTime) : LearningTrackCourseRestrictions()
    data class CompleteUntil(val date: ZonedDateTime) : LearningTrackCourseRestrictions()
    data object OverdueAfter : LearningTrackCourseRestrictions()
}

/**
 * A course's progress bar in a track's structure: its max and value, and the status text it shows.
 */
sealed class LearningTrackCourseProgress {
    data object Hidden : LearningTrackCourseProgress()
    /**
     * max and value are plain Ints; nothing here keeps value within max.
     */
    data class InProgress(val max: Int, val value: Int, val description: String) : LearningTrackCourseProgress()
}

/**
 * Maps the same DateRestrictions to the track form or the course form; isCourseLockedByDueDate
 * gives only the due-date lock, as a Boolean.
 */
interface ILearningTrackRestrictionsProvider {
    fun getLearningTrackRestrictions(dateRestrictions: DateRestrictions): LearningTrackRestrictions
    fun getLearningTrackCourseRestrictions(dateRestrictions: DateRestrictions): LearningTrackCourseRestrictions
    fun isCourseLockedByDueDate(dateRestrictions: DateRestrictions): Boolean
}

interface ILearningTrackFeatureToggle {
    fun isEnabled(): Boolean
}
