package com.torleno.islearn.contentinfo.domain.homework

import java.io.Serializable

/**
 * Points to an existing attempt, so attemptServerId is required. courseId may be null.
 */
class AttemptData(
        val contentId: Long,
        val courseId: Long?,
        val attemptServerId: Long
) : Serializable {
}
