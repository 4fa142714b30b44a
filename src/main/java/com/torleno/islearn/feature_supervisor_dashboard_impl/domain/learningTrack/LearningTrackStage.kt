/*
 * Groups a titled stage's course list within a learning track.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningTrack

data class LearningTrackStage(
    val title: String,
    val builtIn: Boolean,
    val courses: List<LearningTrackCourse>
)
