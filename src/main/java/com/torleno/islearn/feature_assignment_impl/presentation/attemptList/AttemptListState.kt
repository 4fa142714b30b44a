/*
 * Attempt list screen state: the mapped attempts plus the assignment id and optional course id
 * used when opening one.
 */
package com.torleno.islearn.feature_assignment_impl.presentation.attemptList

import com.torleno.islearn.feature_assignment_impl.presentation.AttemptUIData

data class AttemptListState(
    val attempts: List<AttemptUIData>,
    val courseId: Long?,
    val assignmentId: Long,
) {
    companion object {
        fun default() = AttemptListState(emptyList(), null, 0L)
    }
}
