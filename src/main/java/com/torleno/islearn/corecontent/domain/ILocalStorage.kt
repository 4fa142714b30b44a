package com.torleno.islearn.corecontent.domain

import com.torleno.islearn.corecontent.domain.progress.ViewProgress
import com.torleno.islearn.coredomain.model.ItemKey

interface ILocalStorage {
    fun runInTx(action: () -> Unit)
    fun updateProgress(contentId: Long, courseId: Long?, newProgress: ViewProgress)
    fun deleteCompletedByForce()

    /**
     * manual: the learner removed the offline copy, rather than a clean-up.
     */
    fun deleteItemFiles(itemKey: ItemKey, manual: Boolean)
    fun getLearningTrackServerId_u1GE_Jc(stageId: String): Long?
}
