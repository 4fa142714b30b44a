package com.torleno.islearn.corefeature

/**
 * Opens a content item from outside the app (a push or a link): syncs it, then shows its screen,
 * with the main menu underneath when withBackUp. onComplete gets the item's id, or null when it
 * is not known; the result tells whether it was found.
 */
interface INavigateToContentUseCase {
    suspend operator fun invoke(
        contentId: String,
        courseId: Long?,
        learningPathNavArgs: LearningPathNavArgs?,
        isCatalogContent: Boolean,
        withBackUp: Boolean,
        onComplete: suspend (contentId: Long?) -> Unit
    ): Boolean

    suspend operator fun invoke(
        contentId: Long,
        courseId: Long?,
        learningPathNavArgs: LearningPathNavArgs?,
        isCatalogContent: Boolean,
        withBackUp: Boolean,
        onComplete: suspend (contentId: Long?) -> Unit
    ): Boolean

    /**
     * What a learning path screen highlights: an answer, a review or a comment.
     */
    data class LearningPathNavArgs(
        val answerId: String?,
        val reviewId: String?,
        val commentId: String?,
    )
}
