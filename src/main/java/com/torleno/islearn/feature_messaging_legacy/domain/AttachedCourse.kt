package com.torleno.islearn.feature_messaging_legacy.domain

import java.io.Serializable

/**
 * The course a question to its expert is about; the first message sent carries it.
 */
data class AttachedCourse(
    val courseId: Long,
    val title: String,
) : Serializable
