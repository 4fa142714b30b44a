/*
 * Lists every user intent the supervisor requests editor accepts. These cover setting up the
 * editor from a source, going back, expanding groups, and toggling learners, courses and
 * trainings. They also cover picking a session, loading lists, checking and sending requests, and
 * closing error dialogs. Objects stand for intents that need no data, while classes carry the item
 * that the intent acts on.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor

import com.torleno.islearn.feature_supervisor_requests_impl.domain.courses.CategoryId
import com.torleno.islearn.feature_supervisor_requests_impl.domain.courses.Course
import com.torleno.islearn.feature_supervisor_requests_impl.domain.editor.IEditorSource
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.DepartmentId
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.Learner
import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.Session
import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.Training

sealed interface RequestsEditorAction {
    /**
     * preselectedLearnerIds is nullable, so "no preselection given" is a different value from an
     * empty set of ids.
     */
    class InitStore(val source: IEditorSource, val preselectedLearnerIds: Set<String>?) : RequestsEditorAction
    object ApplyLearners : RequestsEditorAction
    object Back : RequestsEditorAction
    class ChangeDepartmentExpandedState(val departmentId: DepartmentId) : RequestsEditorAction
    class ChangeLearnerSelection(val learner: Learner, val isSelected: Boolean) : RequestsEditorAction
    object FetchLearners : RequestsEditorAction
    /**
     * Besides the course and its new selection state, fromList records where the selection change
     * came from.
     */
    class ChangeCourseSelection(
        val course: Course,
        val isSelected: Boolean,
        val fromList: Boolean,
    ) : RequestsEditorAction
    object ApplyCourses : RequestsEditorAction
    class ChangeCategoryExpandedState(val categoryId: CategoryId) : RequestsEditorAction
    object FetchCourses : RequestsEditorAction
    object FetchTrainings : RequestsEditorAction
    class ChangeTrainingSelection(
        val training: Training,
        val isSelected: Boolean
    ) : RequestsEditorAction
    object ApplyTrainings : RequestsEditorAction
    /**
     * SelectSession carries only the chosen session; committing that choice is the separate
     * ApplySession intent.
     */
    class SelectSession(val session: Session) : RequestsEditorAction
    object ApplySession : RequestsEditorAction
    /**
     * Checking requests and sending them are separate intents, so a check can run before anything
     * is submitted.
     */
    object CheckRequests : RequestsEditorAction
    object SendRequests : RequestsEditorAction
    object HideErrorDialog : RequestsEditorAction
    object HideSubmitCapacityError : RequestsEditorAction
}
