package com.torleno.islearn.achievements.domain.certificates

import java.util.Date

/**
 * A certificate an employee earned for a course; dueDate, when set, is when it expires, and url is
 * where its file is downloaded from.
 */
data class Certificate(
    val id: Long,
    val completionDate: Date?,
    val dueDate: Date?,
    val contentTitle: String,
    val url: String,
)
