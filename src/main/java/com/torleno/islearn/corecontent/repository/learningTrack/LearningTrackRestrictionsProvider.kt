/*
 * Each call reads the current time once from the injected date provider and passes it to the
 * DateRestrictions checks, so every answer reflects the moment of the call. Track and course
 * restrictions follow the same ordered rules and differ only in result type: CompleteBefore for
 * tracks, CompleteUntil for courses.
 */
package com.torleno.islearn.corecontent.repository.learningTrack

import com.torleno.islearn.corecontent.domain.dateRestrictions.DateRestrictions
import com.torleno.islearn.corecontent.domain.learningTrack.ILearningTrackRestrictionsProvider
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackCourseRestrictions
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackRestrictions
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import javax.inject.Inject

/**
 * Turns the dates of a track or course into what the learner is told: not open yet, to finish by
 * a date, or overdue.
 */
class LearningTrackRestrictionsProvider @Inject constructor(
    private val dateProvider: IThreeTenDateProvider,
) : ILearningTrackRestrictionsProvider {

    override fun getLearningTrackRestrictions(dateRestrictions: DateRestrictions): LearningTrackRestrictions {
        val now = dateProvider.currentZonedDateTime()
        val unlockDate = dateRestrictions.unlockDate
        val dueDate = dateRestrictions.dueDate
        return when {
            // The unlock-date lock is checked first, so an item that is both not yet open and past
            // its due date shows as AvailableAfter rather than overdue. The null check lets
            // unlockDate be passed as a non-null value.
            unlockDate != null && dateRestrictions.isLockedByUnlockDateAt(now) -> LearningTrackRestrictions.AvailableAfter(unlockDate)
            dueDate != null && dateRestrictions.isOverdueAt(now) -> LearningTrackRestrictions.OverdueAfter
            // Reached only when a due date exists and is not yet passed at now.
            dueDate != null -> LearningTrackRestrictions.CompleteBefore(dueDate)
            else -> LearningTrackRestrictions.NoRestriction
        }
    }

    override fun getLearningTrackCourseRestrictions(dateRestrictions: DateRestrictions): LearningTrackCourseRestrictions {
        val unlockDate = dateRestrictions.unlockDate
        val dueDate = dateRestrictions.dueDate
        val now = dateProvider.currentZonedDateTime()
        return when {
            // Same order as for tracks: locked by unlock date, then overdue, then a due date still
            // ahead.
            unlockDate != null && dateRestrictions.isLockedByUnlockDateAt(now) ->
                LearningTrackCourseRestrictions.AvailableAfter(unlockDate)
            dueDate != null && dateRestrictions.isOverdueAt(now) -> LearningTrackCourseRestrictions.OverdueAfter
            dueDate != null -> LearningTrackCourseRestrictions.CompleteUntil(dueDate)
            else -> LearningTrackCourseRestrictions.NoRestriction
        }
    }

    /**
     * Answers only whether the due-date lock applies at this moment; what counts as that lock is
     * decided inside DateRestrictions.
     */
    override fun isCourseLockedByDueDate(dateRestrictions: DateRestrictions): Boolean =
        dateRestrictions.isLockedByDueDateAt(dateProvider.currentZonedDateTime())
}
