/*
 * Counts of a track's courses and its completion percent; stub() gives all zeros.
 */
package com.torleno.islearn.corecontent.domain.learningTrack

data class LearningTrackProgress(
    val totalCoursesCount: Int,
    val overdueCourseCount: Int,
    val completedCoursesCount: Int,
    val completedCoursePercent: Int,
) {
    companion object {
        fun stub() = LearningTrackProgress(0, 0, 0, 0)
    }
}
