package com.torleno.islearn.corecontent.repository.learningTrack

/**
 * accessDate is an ISO 8601 string; order is the course's place in its stage.
 */
data class ParsedLearningTrackCourse(
    val id: Long,
    val isAvailable: Boolean?,
    val accessDate: String?,
    val order: Int,
)
