package com.torleno.islearn.corecontent.domain.content

import com.torleno.islearn.corecontent.domain.courses.CourseItem
import com.torleno.islearn.corecontent.domain.courses.UpdateCompletionReason
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchData
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.coredomain.model.consts.DomainError
import kotlinx.coroutines.flow.Flow

/**
 * The learner's content: synced with the server, read from local storage.
 */
interface IContentRepository {
    /**
     * Whether completed items lose their offline copies.
     */
    val autoDeleteCompleted: Boolean

    /**
     * Fetches the changes since the last sync (everything, with hasToInvalidateCache) and stores
     * them. onComplete tells how the update ended; onError gets the failure, if any.
     */
    fun updateContentList(
        hasToInvalidateCache: Boolean,
        onError: (Exception?) -> Unit,
        onComplete: (UpdateCompletionReason) -> Unit
    )

    /**
     * Fetches one top-level item with its chapters and stores it.
     */
    fun updateContent(contentId: Long, onSuccess: () -> Unit, onFailed: (Exception) -> Unit)
    fun getContentItem(contentId: Long, courseId: Long?): UserContentItem?
    fun getContentItemByUid(uid: String): UserContentItem?
    fun getContentItemFlow(contentId: Long, courseId: Long?): Flow<UserContentItem?>
    fun getChapterItem(contentId: Long, courseId: Long): CourseItem.ChapterItem?
    fun incContentAttempts(contentId: Long, courseId: Long?)
    fun saveContentLastViewTime(contentId: Long, courseId: Long?)
    fun saveLPChapterExpandedStates(learningPathId: Long, states: Map<Long, Boolean>)

    /**
     * The learning track holding the stage, or null.
     */
    fun getLearningTrackId(stageId: String?): Long?
    fun deleteContentItem(contentId: Long)
    fun deleteCompletedByForce()

    /**
     * What the player of the item needs to open it, or, for a catalog item the learner is not
     * enrolled in, what enrols them. Throws a DomainException when the item is not stored.
     */
    fun getContentLaunchDataToOpen(contentInfo: ContentLaunchInfo): ContentLaunchData

    /**
     * Brings the item up to date with the portal when the launch asks for it (onStartRemoteRequests
     * first), then tells onFinished how that went; NO_ERROR when nothing had to be asked.
     */
    fun ensureContentItemCanBeLaunched(
        contentInfo: ContentLaunchInfo,
        onStartRemoteRequests: () -> Unit,
        onFinished: (DomainError) -> Unit,
    )
}
