/*
 * Opens a content item after syncing it, for callers that hold either a string uid or a numeric
 * id. Both public overloads wrap the id in an Identifier and delegate to one private invoke. That
 * function suspends until the sync callback delivers the item and optionally resets the main menu.
 * It then routes to a learning-track or content-info screen and reports the id through onComplete.
 */
package com.torleno.islearn.corecontent.domain

import com.torleno.islearn.core_navigation.MainMenuItem
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.navigation.IContentNavigator
import com.torleno.islearn.corefeature.INavigateToContentUseCase

import javax.inject.Inject
import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

class NavigateToContentUseCase @Inject constructor(
    private val syncContent: ISyncContentUseCase,
    private val navigator: IMenuNavigator,
    private val contentNavigator: IContentNavigator
) : INavigateToContentUseCase {
    override suspend operator fun invoke(
        contentId: String,
        courseId: Long?,
        learningPathNavArgs: INavigateToContentUseCase.LearningPathNavArgs?,
        isCatalogContent: Boolean,
        withBackUp: Boolean,
        onComplete: suspend (contentId: Long?) -> Unit
    ): Boolean {
        // String ids become Identifier.Uid, and the Long overload below uses Identifier.Id.
        return invoke(
            Identifier.Uid(contentId),
            courseId,
            learningPathNavArgs,
            isCatalogContent,
            withBackUp,
            onComplete
        )
    }

    override suspend operator fun invoke(
        contentId: Long,
        courseId: Long?,
        learningPathNavArgs: INavigateToContentUseCase.LearningPathNavArgs?,
        isCatalogContent: Boolean,
        withBackUp: Boolean,
        onComplete: suspend (contentId: Long?) -> Unit
    ): Boolean {
        return invoke(
            Identifier.Id(contentId),
            courseId,
            learningPathNavArgs,
            isCatalogContent,
            withBackUp,
            onComplete
        )
    }

    /**
     * Returns true only when the sync produced an item. onComplete runs in both cases and receives
     * null when nothing was found.
     */
    private suspend operator fun invoke(
        contentId: Identifier,
        courseId: Long?,
        learningPathNavArgs: INavigateToContentUseCase.LearningPathNavArgs?,
        isCatalogContent: Boolean,
        withBackUp: Boolean,
        onComplete: suspend (contentId: Long?) -> Unit
    ): Boolean {
        // Suspends until syncContent calls onResult. Cancelling the caller's coroutine also
        // cancels this wait.
        val contentItem = suspendCancellableCoroutine<UserContentItem?> { continuation ->
            val onResult: (UserContentItem?) -> Unit = { item ->
                continuation.resume(item)
            }
            syncContent(contentId, courseId, isCatalogContent, onResult)
        }
        if (withBackUp) {
            // Catalog content reopens the menu on its Catalog tab; other content passes null to
            // openMainMenu.
            navigator.openMainMenu(if (isCatalogContent) MainMenuItem.Catalog() else null)
        }
        // A null item or null type skips navigation but still reaches onComplete. Learning tracks
        // open by id. Everything else opens the info screen marked as from a push, with a missing
        // courseId sent as -1 and the learning path args supplying the answer, review and comment
        // ids when present.
        when (contentItem?.type) {
            null -> Unit
            ContentItemType.LEARNING_TRACK -> contentNavigator.openLearningTrack(contentItem.id)
            else -> contentNavigator.openContentInfo(
                type = contentItem.type,
                contentId = contentItem.id,
                contentUid = contentItem.uid,
                courseId = courseId ?: -1L,
                isFromCatalog = isCatalogContent,
                fromPush = true,
                answerId = learningPathNavArgs?.questionsAnswersId,
                reviewId = learningPathNavArgs?.courseReviewsRootCommentId,
                commentId = learningPathNavArgs?.courseReviewsCommentId
            )
        }
        onComplete(contentItem?.id)
        return contentItem != null
    }

}
