/*
 * Changes that actions hand to the reducer through reduce or reduceSuspend. They cover the content
 * info, the review list and the screen type, then the review editor, the options menu, and the
 * comment thread with its input. Nested sealed interfaces group each part under one type.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation

import com.torleno.islearn.core_ui_kit.view.MessageInputViewState
import com.torleno.islearn.feature_course_reviews_impl.domain.CommentId
import com.torleno.islearn.feature_course_reviews_impl.domain.models.ReviewComment
import com.torleno.islearn.feature_course_reviews_impl.domain.models.ReviewList
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.CourseReviewsState
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.MenuState

sealed interface Result {
    data class Init(val contentInfo: ContentInfo) : Result
    data class SetReviews(val reviewList: ReviewList) : Result
    /**
     * Sets the screen type of the whole reviews screen, while Comments.SetScreenType sets the
     * thread's own; RefreshReviewsAction and RefreshCommentsAction each pick one of the two.
     */
    data class SetScreenType(val screenType: CourseReviewsState.ScreenType) : Result

    sealed interface Review : Result {
        /**
         * isEditMode true means the user's sent review is being edited, and initState holds its
         * values from before the change, as OpenReviewCreationAction builds it.
         */
        data class Init(val isEditMode: Boolean, val initState: ReviewEditViewState) : Review
        data class SetRating(val rating: Int) : Review
        data class SetText(val text: String) : Review
        data class SetLoading(val isLoading: Boolean) : Review
        data class SetEndingCourseDialogVisible(val isVisible: Boolean) : Review
    }

    sealed interface Menu : Result {
        data class Show(val target: MenuState.Target) : Menu
        data class SetVisible(val visible: Boolean) : Menu
    }

    sealed interface Comments : Result {
        data class Open(val review: ReviewItem) : Comments
        data class SetVisible(val isVisible: Boolean) : Comments
        data class SetComments(val comments: List<ReviewComment>) : Comments
        data class SetScreenType(val screenType: CourseReviewsState.ScreenType) : Comments
        data object ClearSelection : Comments
        data class SetSelected(val id: CommentId, val selectionType: SelectionType) : Comments
        data class SetInputMode(val mode: MessageInputViewState.TitleMode) : Comments
        data class SetInputLoading(val isLoading: Boolean) : Comments
        data class SetInputVisible(val isVisible: Boolean) : Comments
        data class SetInputText(val text: String) : Comments
    }
}
