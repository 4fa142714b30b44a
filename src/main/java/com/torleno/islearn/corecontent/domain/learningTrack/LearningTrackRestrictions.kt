package com.torleno.islearn.corecontent.domain.learningTrack

import com.torleno.islearn.corecontent.domain.dateRestrictions.DateRestrictions
import org.threeten.bp.ZonedDateTime

sealed class LearningTrackRestrictions {
    data object NoRestriction : LearningTrackRestrictions()
    data class AvailableAfter(val date: ZonedDateTime) : LearningTrackRestrictions()
    data class CompleteBefore(val date: ZonedDateTime) : LearningTrackRestrictions()
    data object OverdueAfter : LearningTrackRestrictions()
}

sealed class LearningTrackCourseRestrictions {
    data object NoRestriction : LearningTrackCourseRestrictions()
    data class AvailableAfter(val date: ZonedDateTime) : LearningTrackCourseRestrictions()
    data object LockedByDueDate : LearningTrackCourseRestrictions()
}

data class LearningTrackCourseProgress(val percent: Int)

interface ILearningTrackRestrictionsProvider {
    fun getLearningTrackRestrictions(dateRestrictions: DateRestrictions): LearningTrackRestrictions
    fun getLearningTrackCourseRestrictions(dateRestrictions: DateRestrictions): LearningTrackCourseRestrictions
    fun isCourseLockedByDueDate(dateRestrictions: DateRestrictions): Boolean
}

interface ILearningTrackFeatureToggle {
    fun isEnabled(): Boolean
}
