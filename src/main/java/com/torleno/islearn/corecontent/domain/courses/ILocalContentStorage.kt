package com.torleno.islearn.corecontent.domain.courses

import com.torleno.islearn.corecontent.domain.content.ContentCount
import com.torleno.islearn.corecontent.domain.model.content.ContentItem
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.ChapterItemProgress
import com.torleno.islearn.corecontent.domain.progress.ChapterProgress
import com.torleno.islearn.corecontent.domain.progress.ViewProgress
import com.torleno.islearn.coredomain.model.consts.LoadingState
import kotlinx.coroutines.flow.Flow

/**
 * The learner's content as the last sync stored it. courseId is the learning path an item is taken
 * in, null for an item on its own.
 */
interface ILocalContentStorage {
    val contentCountFlow: Flow<ContentCount>
    val completedContentIds: List<Long>

    fun isEmpty(): Boolean

    /**
     * The learner's top-level items (those not inside a learning path or a folder), catalog-only
     * items left out.
     */
    fun getContentItems(): List<UserContentItem>
    fun getContentItemsFlow(): Flow<List<UserContentItem>>
    fun getContentItem(id: Long, courseId: Long?): UserContentItem?
    fun getContentItemByUid(uid: String): UserContentItem?
    fun getContentItemFlow(id: Long, courseId: Long?): Flow<UserContentItem?>
    fun getContentFlow(ids: List<Long>): Flow<List<ContentItem>>
    fun getChapterItem(contentId: Long, courseId: Long): CourseItem.ChapterItem?

    /**
     * Content ids of the items in the chapters of a learning path.
     */
    fun getChapterItemIds(parentId: Long): List<Long>
    fun getContentItemLoadingState(id: Long): LoadingState
    fun setContentItemNotOffline(id: Long)
    fun setWaitState(contentId: Long, waiting: Boolean)
    fun updateProgress(contentId: Long, courseId: Long?, newProgress: ViewProgress)
    fun updateChapterProgress(progress: ChapterProgress)
    fun updateChapterItemProgress(chapterId: Long, progress: ChapterItemProgress)
    fun incContentAttempts(contentId: Long, courseId: Long?)
    fun saveContentLastViewTime(contentId: Long, courseId: Long?)
    fun saveChapterExpandedStates(states: Map<Long, Boolean>)

    /**
     * Removes an item the server no longer lists, which was kept only for its offline copy.
     */
    fun deleteContentItem(id: Long)
    fun clear()
}
