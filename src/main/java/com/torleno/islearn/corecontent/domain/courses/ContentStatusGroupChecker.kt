package com.torleno.islearn.corecontent.domain.courses

import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import javax.inject.Inject

/**
 * Tells which group of ContentStatusGroups a status belongs to.
 */
class ContentStatusGroupChecker @Inject constructor() {
    fun isCompleted(status: ContentStatus): Boolean = status in ContentStatusGroups.COMPLETED_CONTENT
}
