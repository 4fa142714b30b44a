/*
 * Keeps the whole request editor as one immutable snapshot: where requests come from, one nested
 * state per selection step, the submit step's flags, the screen shown and the
 * isEnrollmentTypeV2Enabled flag.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state

import com.torleno.islearn.feature_supervisor_requests_impl.domain.editor.IEditorSource

data class RequestsEditorState(
    val source: IEditorSource,
    val learnerSelectionState: LearnerSelectionState,
    val courseSelectionState: CourseSelectionState,
    val trainingSelectionState: TrainingSelectionState,
    val submitSelectionState: SubmitSelectionState,
    val screen: Screen,
    val isEnrollmentTypeV2Enabled: Boolean
) {
    /**
     * Names the editor step on display; SESSION_SELECTION has no field of its own here, because
     * its state sits inside TrainingSelectionState.
     */
    enum class Screen {
        COURSE_SELECTION,
        TRAINING_SELECTION,
        SESSION_SELECTION,
        LEARNER_SELECTION,
        SUBMIT
    }
    data class SubmitSelectionState(
        val isErrorDialogOpen: Boolean,
        val hasWarning: Boolean
    )

    companion object {
        /**
         * Builds the starting state on COURSE_SELECTION, with a Course source holding two nulls,
         * each step's own default and both submit flags false; only the flag comes from the
         * caller.
         */
        fun default(
            isEnrollmentTypeV2Enabled: Boolean
        ) : RequestsEditorState {
            return RequestsEditorState(
                source = IEditorSource.Course(null, null),
                learnerSelectionState = LearnerSelectionState.default(),
                courseSelectionState = CourseSelectionState.default(),
                trainingSelectionState = TrainingSelectionState.default(),
                submitSelectionState = SubmitSelectionState(
                    isErrorDialogOpen = false,
                    hasWarning = false
                ),
                screen = Screen.COURSE_SELECTION,
                isEnrollmentTypeV2Enabled = isEnrollmentTypeV2Enabled
            )
        }
    }
}
