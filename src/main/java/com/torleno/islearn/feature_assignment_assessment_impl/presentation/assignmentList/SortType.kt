/*
 * Orderings available for the attempt list; SortState defaults to NEWEST.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList

enum class SortType {
    NEWEST,
    OLDEST,
    LESS_ATTEMPTS,
    MORE_ATTEMPTS,
}
