package com.torleno.islearn.corecontent.domain.progress

import com.torleno.islearn.corecontent.domain.courses.ContentStatusGroups
import com.torleno.islearn.corecontent.domain.viewAttempts.ViewAttempts

object ContentStatusHelper {

    /**
     * A failed item whose attempts are used up is finished as well.
     */
    fun isCompleted(progress: ViewProgress, attempts: ViewAttempts): Boolean =
        progress.status in ContentStatusGroups.COMPLETED_CONTENT ||
            attempts.isEnded && progress.status in ContentStatusGroups.FAILED_CONTENT
}
