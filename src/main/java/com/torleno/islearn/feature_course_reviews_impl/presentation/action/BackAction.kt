/*
 * Handles a back press on the course reviews screen by closing at most one open layer. It hides
 * the keyboard, then checks the ending-course dialog, the menu and the comments list in that
 * order. For the comments list, an answer or edit input mode is first reset through the injected
 * default-mode action instead of closing the list.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action

import com.torleno.islearn.core_ui_kit.view.MessageInputViewState
import com.torleno.islearn.feature_course_reviews_impl.presentation.Event
import com.torleno.islearn.feature_course_reviews_impl.presentation.Result
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.CourseReviewsState

import javax.inject.Inject

class BackAction @Inject constructor(
    private val setInputDefaultModeAction: SetInputDefaultModeAction
) : IAction {

    override suspend fun execute(
        getState: () -> CourseReviewsState,
        reduce: (Result) -> Unit,
        reduceSuspend: suspend (Result) -> Unit,
        event: (Event) -> Unit
    ) {
        // All three flags are read before any reduce, so the checks below see the state as it was
        // when back was pressed.
        val isMenuShown = getState().menuState.isOpen
        val isCommentsListShown = getState().commentsState?.isOpen == true
        val isEndingCourseDialogShown = getState().reviewState.isEndingCourseDialogVisible
        event.invoke(Event.HideKeyboard)
        // Only the first matching branch runs; if nothing is open, the press only hides the
        // keyboard.
        when {
            isEndingCourseDialogShown -> reduce(Result.Review.SetEndingCourseDialogVisible(false))
            isMenuShown -> reduce(Result.Menu.SetVisible(false))
            isCommentsListShown -> {
                // With no title mode set, the action stops here and the list stays open.
                val keyboardMode = getState().commentsState?.messageInputViewState?.titleMode
                    ?: return
                when (keyboardMode) {
                    is MessageInputViewState.TitleMode.Answer,
                    MessageInputViewState.TitleMode.Edit -> {
                        setInputDefaultModeAction.execute(
                            getState,
                            reduce,
                            reduceSuspend,
                            event
                        )
                    }
                    else -> {
                        // In any other input mode the back press closes the comments list itself.
                        reduce(Result.Comments.SetVisible(false))
                    }
                }
            }
        }
    }
}
