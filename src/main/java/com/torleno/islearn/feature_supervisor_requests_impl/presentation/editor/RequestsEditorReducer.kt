/*
 * Turns each editor result into a new editor state. Some results are handled by copying the state
 * directly, and the rest go to the mapper for learners, courses, trainings, sessions or
 * submission. Navigation also uses a screen stack held outside the state: SetScreen pushes onto it
 * and PopScreen pops it, so the stack and the state's screen must change together. The reducer is
 * FeatureScope, so every reduce call within that scope shares the same stack.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor

import com.torleno.islearn.coreui.viewmodel.mvi.IReducer
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.LearnerId
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.mappers.CourseSelectionStateMapper
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.mappers.LearnerSelectionStateMapper
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.mappers.SessionSelectionStateMapper
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.mappers.SubmitStateMapper
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.mappers.TrainingSelectionStateMapper
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.RequestsEditorState
import ispring.islearn.core_dagger2.FeatureScope
import java.util.Stack
import javax.inject.Inject

@FeatureScope
class RequestsEditorReducer @Inject constructor(
    private val learnerSelectionStateMapper: LearnerSelectionStateMapper,
    private val courseSelectionStateMapper: CourseSelectionStateMapper,
    private val trainingSelectionStateMapper: TrainingSelectionStateMapper,
    private val sessionSelectionStateMapper: SessionSelectionStateMapper,
    private val submitStateMapper: SubmitStateMapper
) : IReducer<RequestsEditorResult, RequestsEditorState> {
    /**
     * Back stack of screens whose top matches the state's current screen. It is mutable reducer
     * state that is not copied with the editor state, so reduce changes it as a side effect.
     */
    private val mScreens = Stack<RequestsEditorState.Screen>()

    /**
     * Runs as an extension on the current state and returns a new state or this. The when has no
     * else branch, so it must cover every result kind, and adding a new kind requires a branch
     * here.
     */
    override fun RequestsEditorState.reduce(result: RequestsEditorResult): RequestsEditorState {
        val state = when (result) {
            is RequestsEditorResult.InitStore -> {
                // A null source keeps the current one, and null preselected ids become null.
                // Otherwise each string is wrapped as a LearnerId and duplicates collapse, so
                // "a","a" gives {LearnerId("a")}.
                this.copy(
                    source = result.source ?: this.source,
                    learnerSelectionState = this.learnerSelectionState.copy(
                        preselectedLearnerIds = result.preselectedLearnerIds?.map { LearnerId(it) }?.toSet()
                    ),
                )
            }

            // Drops the current screen and shows the one below it. With the stack [A, B], popping
            // leaves [A] and sets the screen to A. With only [A], the stack empties but the state
            // keeps screen A. With an empty stack, nothing changes.
            RequestsEditorResult.PopScreen -> {
                if (!mScreens.empty()) {
                    mScreens.pop()
                    if (!mScreens.empty()) {
                        this.copy(screen = mScreens.peek())
                    } else this
                } else this
            }

            is RequestsEditorResult.SetScreen -> {
                // Every SetScreen pushes, even when it repeats the top screen, so going back needs
                // one pop for each push.
                mScreens.push(result.screen)
                this.copy(screen = result.screen)
            }

            is RequestsEditorResult.UpdateLearnerItemsState -> {
                // The with block puts the mapper in scope next to this state, and the value the
                // block returns becomes the new state.
                with(learnerSelectionStateMapper) { updateItemsState(result.items) }
            }

            is RequestsEditorResult.SetLearnerErrorState -> {
                with(learnerSelectionStateMapper) { setErrorState(result.error) }
            }

            is RequestsEditorResult.ChangeDepartmentExpandedState -> {
                with(learnerSelectionStateMapper) { changeExpandedState(result.departmentId) }
            }

            is RequestsEditorResult.ChangeLearnerSelection -> {
                with(learnerSelectionStateMapper) { changeSelectionState(result.learner, result.isSelected) }
            }

            RequestsEditorResult.SetFetchLearnersState -> {
                with(learnerSelectionStateMapper) { setFetchState() }
            }

            is RequestsEditorResult.UpdateCourseItemsState -> {
                with(courseSelectionStateMapper) { updateItemsState(result.items) }
            }

            is RequestsEditorResult.ChangeCategoryExpandedState -> {
                with(courseSelectionStateMapper) { changeExpandedState(result.categoryId) }
            }

            is RequestsEditorResult.ChangeCourseSelection -> {
                // The mapper takes fromList before isSelected, so keep this argument order when
                // editing the call.
                with(courseSelectionStateMapper) { changeSelectionState(result.course, result.fromList, result.isSelected) }
            }

            is RequestsEditorResult.SetCourseErrorState -> {
                with(courseSelectionStateMapper) { setErrorState(result.error) }
            }

            RequestsEditorResult.SetFetchCourseState -> {
                with(courseSelectionStateMapper) { setFetchState() }
            }

            is RequestsEditorResult.UpdateTrainingItemsState -> with(trainingSelectionStateMapper) { updateItemsState(result.trainings) }
            is RequestsEditorResult.ChangeTrainingSelection -> {
                with(trainingSelectionStateMapper) { changeSelectionState(result.training, result.isSelected) }
            }

            is RequestsEditorResult.SetTrainingErrorState -> {
                with(trainingSelectionStateMapper) { setErrorState(result.error) }
            }

            RequestsEditorResult.SetFetchTrainingState -> with(trainingSelectionStateMapper) { setFetchState() }
            is RequestsEditorResult.SelectSession -> with(sessionSelectionStateMapper) { selectSession(result.session) }
            // Capacity errors for a chosen session go through the session mapper, while the submit
            // ones below go through the submit mapper. Each pair opens and hides its own dialog.
            RequestsEditorResult.ShowCapacityError -> with(sessionSelectionStateMapper) { openErrorDialog() }
            RequestsEditorResult.HideErrorDialog -> with(sessionSelectionStateMapper) { hideErrorDialog() }
            is RequestsEditorResult.SetRequestWarning -> with(submitStateMapper) { setRequestWarning(result.hasWarnings) }
            RequestsEditorResult.ShowSubmitCapacityError -> with(submitStateMapper) { openErrorDialog() }
            RequestsEditorResult.HideSubmitCapacityError -> with(submitStateMapper) { hideErrorDialog() }
        }
        return state
    }
}
