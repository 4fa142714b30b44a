package com.torleno.islearn.corefeature

/**
 * Syncs a content item and opens its screen; with [withBackUp] the main menu is opened beneath it
 * first. Returns false when the item could not be opened.
 */
interface INavigateToContentUseCase {

    suspend operator fun invoke(
        targetContentUid: String,
        courseId: Long?,
        contentLearningPathNavArgs: LearningPathNavArgs? = null,
        catalogContent: Boolean,
        withBackUp: Boolean = true,
        onComplete: suspend (contentId: Long?) -> Unit = {}
    ): Boolean

    suspend operator fun invoke(
        targetContentId: Long,
        courseId: Long?,
        contentLearningPathNavArgs: LearningPathNavArgs? = null,
        catalogContent: Boolean,
        withBackUp: Boolean = true,
        onComplete: suspend (contentId: Long?) -> Unit = {}
    ): Boolean

    /**
     * What a learning path screen highlights once open: a question's answer or a course review
     * comment.
     */
    data class LearningPathNavArgs(
        val questionsAnswersId: String? = null,
        val courseReviewsRootCommentId: String? = null,
        val courseReviewsCommentId: String? = null,
    )
}
