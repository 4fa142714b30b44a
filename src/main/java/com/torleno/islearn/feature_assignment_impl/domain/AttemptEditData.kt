/*
 * Serializable input for the attempt editor, where the server attempt id may be null and
 * isNewAttempt marks whether the attempt is being created.
 */
package com.torleno.islearn.feature_assignment_impl.domain

import java.io.Serializable

data class AttemptEditData(
        val contentId: Long,
        val courseId: Long?,
        val attemptServerId: Long?,
        val isNewAttempt: Boolean
) : Serializable {

    companion object {

        /**
         * Copies the attempt's ids and always sets isNewAttempt to false.
         */
        fun from(attempt: AttemptData): AttemptEditData {
            return AttemptEditData(
                    attempt.contentId,
                    attempt.courseId,
                    attempt.attemptServerId,
                    false)
        }

    }

}
