/*
 * Holds a course expert's identity, optional avatar URL and whether messaging is allowed.
 */
package com.torleno.islearn.corecontent.domain.courses

data class CourseExpert(
    val uid: String,
    val name: String,
    val avatarURL: String?,
    val canSendMessage: Boolean,
)
