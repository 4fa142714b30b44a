/*
 * Defines every state change the requests editor can ask for, as one closed set of result types.
 * Objects carry no data and stand for fixed transitions: popping the screen, putting a section
 * into its loading state, and showing or hiding the capacity errors and the error dialog. Classes
 * carry the data their change needs, such as loaded items, a course, learner or training with its
 * new selection flag, an expanded group id, or an error kind. Their payloads match the parameters
 * of the state mappers' extension functions; for example, SetLearnerErrorState carries the
 * ErrorType that setErrorState takes.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor

import com.torleno.islearn.feature_supervisor_requests_impl.domain.courses.Course
import com.torleno.islearn.feature_supervisor_requests_impl.domain.courses.CategoryId
import com.torleno.islearn.feature_supervisor_requests_impl.domain.editor.IEditorSource
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.DepartmentId
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.Learner
import com.torleno.islearn.feature_supervisor_requests_impl.domain.result.ErrorType
import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.Session
import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.Training
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.CourseSelectionState
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.LearnerSelectionState
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.RequestsEditorState
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.TrainingSelectionState

/**
 * Because the interface is sealed, a `when` over results without an else branch must list every
 * case here, so adding a result forces each such `when` to handle it.
 */
sealed interface RequestsEditorResult {

    object PopScreen : RequestsEditorResult
    object SetFetchCourseState : RequestsEditorResult
    object SetFetchLearnersState : RequestsEditorResult
    object SetFetchTrainingState : RequestsEditorResult
    object ShowCapacityError : RequestsEditorResult
    object ShowSubmitCapacityError : RequestsEditorResult
    object HideSubmitCapacityError : RequestsEditorResult
    object HideErrorDialog : RequestsEditorResult

    class SelectSession(val session: Session) : RequestsEditorResult
    /**
     * Both arguments may be null, so whatever starts the store has to cope with a missing source
     * and with having no learners to preselect.
     */
    class InitStore(val source: IEditorSource?, val preselectedLearnerIds: Set<String>?) : RequestsEditorResult
    class UpdateCourseItemsState(val items: List<CourseSelectionState.Item>) : RequestsEditorResult
    class UpdateLearnerItemsState(val items: List<LearnerSelectionState.Item>) : RequestsEditorResult
    class UpdateTrainingItemsState(val trainings: List<TrainingSelectionState.TrainingItemState>) : RequestsEditorResult
    class SetRequestWarning(val hasWarnings: Boolean) : RequestsEditorResult
    /**
     * Besides the course and its new flag, fromList records whether the change came from the list,
     * so the handler can treat that path apart from other ones.
     */
    class ChangeCourseSelection(val course: Course, val isSelected: Boolean, val fromList: Boolean) : RequestsEditorResult
    class ChangeLearnerSelection(val learner: Learner, val isSelected: Boolean) : RequestsEditorResult
    /**
     * Only the category id is carried, so the handler decides what the new expanded state is, as
     * the department variant below does by flipping the current flag.
     */
    class ChangeCategoryExpandedState(val categoryId: CategoryId) : RequestsEditorResult
    class ChangeDepartmentExpandedState(val departmentId: DepartmentId) : RequestsEditorResult
    class ChangeTrainingSelection(val training: Training, val isSelected: Boolean) : RequestsEditorResult
    class SetTrainingErrorState(val error: ErrorType) : RequestsEditorResult
    class SetCourseErrorState(val error: ErrorType) : RequestsEditorResult
    class SetLearnerErrorState(val error: ErrorType) : RequestsEditorResult
    /**
     * SetScreen is the only data class here, so two instances with equal screens compare equal;
     * the other classes compare by identity.
     */
    data class SetScreen(val screen: RequestsEditorState.Screen): RequestsEditorResult
}
