package com.torleno.islearn.feature_messaging_api

/**
 * Pairs an expert with the course that the conversation is about.
 */
data class CourseConversation(
    val expertId: String,
    val expertName: String,
    val expertAvatarURL: String?,

    val courseId: Long,
    val courseTitle: String
)
