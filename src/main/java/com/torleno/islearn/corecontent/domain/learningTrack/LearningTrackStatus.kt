/*
 * Sealed states of a track; each state but Hidden carries progress. There are also enums for how a
 * certificate shows and for a stage's progress.
 */
package com.torleno.islearn.corecontent.domain.learningTrack

sealed class LearningTrackStatus {
    data class NotStarted(
        val progress: LearningTrackProgress,
        val restrictions: LearningTrackRestrictions,
    ) : LearningTrackStatus()

    data class InProgress(
        val progress: LearningTrackProgress,
        val restrictions: LearningTrackRestrictions,
    ) : LearningTrackStatus()

    /**
     * Only Incomplete has a status text, and it may be null.
     */
    data class Incomplete(
        val progress: LearningTrackProgress,
        val statusDescription: String?,
        val restrictions: LearningTrackRestrictions,
    ) : LearningTrackStatus()

    /**
     * Completed keeps progress but drops restrictions.
     */
    data class Completed(val progress: LearningTrackProgress) : LearningTrackStatus()

    /**
     * A catalog track the learner is not enrolled in.
     */
    data object Hidden : LearningTrackStatus()
}

enum class LearningTrackCertificate {
    ENABLED,
    DISABLED,
    HIDDEN,
}

enum class StageProgress {
    NOT_STARTED,
    IN_PROGRESS,
    COMPLETED,
    INCOMPLETE,
}
