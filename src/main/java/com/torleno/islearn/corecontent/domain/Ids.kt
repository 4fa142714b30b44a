package com.torleno.islearn.corecontent.domain

/**
 * Id of a course (learning path); -1 means the content is not opened in one.
 */
@JvmInline
value class CourseId(val value: Long) {
    val nullableValue: Long?
        get() = value.takeIf { it != NO_COURSE }

    companion object {
        const val NO_COURSE = -1L
    }
}

@JvmInline
value class ContentId(val value: Long)
