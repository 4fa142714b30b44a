package com.torleno.islearn.corecontent.domain.homework

/**
 * An assignment, in the learning path it belongs to (courseId), if any.
 */
data class HomeworkId(val contentId: Long, val courseId: Long?)
