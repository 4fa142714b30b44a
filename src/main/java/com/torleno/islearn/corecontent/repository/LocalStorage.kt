/*
 * Serves as one entry point over three local storages and the ObjectBox store, passing each call
 * to the storage that owns that data. Transactions go to the BoxStore, progress updates to the
 * content storage and learning-track lookups to the learning-track storage. Deleting files
 * combines the content and file storages.
 */
package com.torleno.islearn.corecontent.repository

import com.torleno.islearn.corecontent.domain.ILocalStorage
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.ILocalLearningTrackStorage
import com.torleno.islearn.corecontent.domain.progress.ViewProgress
import com.torleno.islearn.coredomain.model.ItemKey
import com.torleno.islearn.coredomain.model.ItemType

import io.objectbox.BoxStore

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

@FeatureScope
class LocalStorage @Inject constructor(
        private val boxStore: BoxStore,
        private val fileStorage: ILocalFilesStorage,
        private val contentStorage: ILocalContentStorage,
        private val learningTracksStorage: ILocalLearningTrackStorage
) : ILocalStorage {
    override fun runInTx(action: () -> Unit) {
        boxStore.runInTx(action)
    }

    override fun updateProgress(contentId: Long, courseId: Long?, newProgress: ViewProgress) =
            contentStorage.updateProgress(contentId, courseId, newProgress)

    /**
     * Each completed content id becomes a CONTENT ItemKey and goes through deleteItemFiles with
     * manual = false, so every such item is also marked not offline.
     */
    override fun deleteCompletedByForce() {
        contentStorage.completedContentIds.forEach { contentId ->
            val itemKey = ItemKey(ItemType.CONTENT, contentId)
            deleteItemFiles(itemKey, manual = false)
        }
    }

    /**
     * A CONTENT key is first marked not offline and then has its files deleted; any other item
     * type only has its files deleted.
     */
    override fun deleteItemFiles(itemKey: ItemKey, manual: Boolean) {
        if (itemKey.type == ItemType.CONTENT) {
            contentStorage.setContentItemNotOffline(itemKey.itemId)
        }
        fileStorage.deleteItemFiles(itemKey)
    }

    override fun getLearningTrackServerId_u1GE_Jc(
            stageId: String
    ) = learningTracksStorage.getLearningTrackServerId_u1GE_Jc(stageId)
}
