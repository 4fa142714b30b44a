/*
 * Chooses the status to display: WAITING replaces the given status whenever the item is waiting
 * for sync.
 */
package com.torleno.islearn.contentinfo.ui.homework

import com.torleno.islearn.corecontent.domain.progress.ContentStatus

object StatusColorHelper {
    fun getContentStatus(status: ContentStatus, isWaitingSync: Boolean): ContentStatus {
        return if (isWaitingSync) {
            ContentStatus.WAITING
        } else {
            status
        }
    }
}
