/*
 * Models a learning-track course's status as a closed set; only InProgress carries progress, while
 * Passed and Failed each carry an Int percent.
 */
package com.torleno.islearn.corecontent.domain.learningTrack

sealed class LearningTrackCourseStatus {
    object NotStarted : LearningTrackCourseStatus()

    class InProgress(val progress: LearningTrackCourseProgress) : LearningTrackCourseStatus()

    object Completed : LearningTrackCourseStatus()

    class Passed(val percent: Int) : LearningTrackCourseStatus()

    class Failed(val percent: Int) : LearningTrackCourseStatus()

    object Incomplete : LearningTrackCourseStatus()
}
