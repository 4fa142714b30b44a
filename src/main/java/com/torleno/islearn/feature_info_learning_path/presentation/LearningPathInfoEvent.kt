package com.torleno.islearn.feature_info_learning_path.presentation

import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.coredomain.model.consts.DomainError

/**
 * One-shot messages of the learning path screen.
 */
sealed interface LearningPathInfoEvent {
    data class ShowDomainError(val error: DomainError) : LearningPathInfoEvent
    data class ShowLaunchError(val error: LaunchError) : LearningPathInfoEvent
    data object ShowSyncContentError : LearningPathInfoEvent
    data object ShowNoInternetError : LearningPathInfoEvent
    data object ShowServerError : LearningPathInfoEvent
    data object ShowUnknownError : LearningPathInfoEvent
    data object ShowUnenrollSuccess : LearningPathInfoEvent
    data object ShowCongratulation : LearningPathInfoEvent

    /**
     * The course's reviews over the screen: from the stars the learner just gave, or at a review
     * or comment (from a push).
     */
    data class OpenReviews(val rating: Int?, val reviewId: String?, val reviewCommentId: String?) : LearningPathInfoEvent
}
