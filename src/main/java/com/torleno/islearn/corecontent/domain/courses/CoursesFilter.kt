package com.torleno.islearn.corecontent.domain.courses

/**
 * Selects between the assigned and the completed course lists.
 */
enum class CoursesFilter {
    ASSIGNED, COMPLETED
}
