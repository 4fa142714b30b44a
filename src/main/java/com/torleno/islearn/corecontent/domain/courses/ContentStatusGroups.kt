/*
 * Fixed status lists that callers test with "in". They overlap: PENDING is in progress and also
 * blocks new attempts, and ACCEPTED counts as completed while also blocking them.
 */
package com.torleno.islearn.corecontent.domain.courses

import com.torleno.islearn.corecontent.domain.progress.ContentStatus

object ContentStatusGroups {
    val COMPLETED_CONTENT = listOf(
        ContentStatus.COMPLETE,
        ContentStatus.PASSED,
        ContentStatus.ACCEPTED,
        ContentStatus.ALREADY_ACCEPTED,
    )
    val FAILED_CONTENT = listOf(
        ContentStatus.FAILED,
        ContentStatus.INCOMPLETE,
        ContentStatus.DECLINED,
    )
    val IN_PROGRESS_CONTENT = listOf(
        ContentStatus.IN_PROGRESS,
        ContentStatus.PENDING,
    )
    /**
     * Narrower than COMPLETED_CONTENT: the accepted statuses do not complete a learning path.
     */
    val LEARNING_PATH_COMPLETED_STATUS = listOf(
        ContentStatus.COMPLETE,
        ContentStatus.PASSED,
    )
    /**
     * An assignment attempt waiting for review, or already accepted, takes no new attempt.
     */
    val NOT_ALLOW_ADD_ATTEMPT_STATUS = listOf(
        ContentStatus.PENDING,
        ContentStatus.ACCEPTED,
        ContentStatus.ALREADY_ACCEPTED,
    )
}
