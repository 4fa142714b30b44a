/*
 * Serializable identifiers of an existing attempt, with an optional course id.
 */
package com.torleno.islearn.feature_assignment_impl.domain

import java.io.Serializable

class AttemptData(
        val contentId: Long,
        val courseId: Long?,
        val attemptServerId: Long
) : Serializable {
}
