/*
 * Dagger assisted factories for actions that need a value known only when they are dispatched: a
 * review id, a menu choice, a review item, a star count, a refresh flag or a user id. Dagger
 * supplies the other constructor arguments.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action

import com.torleno.islearn.feature_course_reviews_impl.presentation.Action
import com.torleno.islearn.feature_course_reviews_impl.presentation.ReviewItem
import dagger.assisted.AssistedFactory

@AssistedFactory
interface IDeleteReviewActionFactory {
    fun get(reviewId: String): DeleteReviewAction
}

@AssistedFactory
interface IExecuteMenuActionFactory {
    fun get(action: Action.ExecuteMenuAction): ExecuteMenuAction
}

@AssistedFactory
interface IOpenCommentActionFactory {
    fun get(reviewItem: ReviewItem): OpenCommentsAction
}

/**
 * Opens the editor at [get]'s position, the number of stars given.
 */
@AssistedFactory
interface IOpenReviewCreationActionFactory {
    fun get(position: Int): OpenReviewCreationAction
}

@AssistedFactory
interface IRefreshReviewsActionFactory {
    /**
     * Passing false for refreshFromApi makes the built action return at once, without a request.
     */
    fun get(refreshFromApi: Boolean): RefreshReviewsAction
}

@AssistedFactory
interface IShowPublicProfileActionFactory {
    fun get(userId: String): ShowPublicProfileAction
}
