/*
 * Picks the text color for an attempt's status: the failure color when the status returned by
 * StatusColorHelper is in the failed group, otherwise the normal cell content color.
 */
package com.torleno.islearn.contentinfo.ui.homework

import androidx.annotation.ColorRes
import com.torleno.islearn.corecontent.domain.courses.ContentStatusGroups
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontentui.R

object AttemptStatusColorHelper {
    @ColorRes
    fun getStatusColorRes(status: ContentStatus, isWaitingSync: Boolean): Int {
        // Completed is tested first, so a status found in both groups gets the normal color.
        return when (StatusColorHelper.getContentStatus(status, isWaitingSync)) {
            in ContentStatusGroups.COMPLETED_CONTENT -> R.color.List_Cell_Content
            in ContentStatusGroups.FAILED_CONTENT -> R.color.Page_FailureIndicator
            else -> R.color.List_Cell_Content
        }
    }
}
