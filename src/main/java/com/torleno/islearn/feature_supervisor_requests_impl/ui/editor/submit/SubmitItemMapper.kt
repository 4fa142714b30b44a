/*
 * Builds the ordered list of Groupie rows for the submit step from the editor state. The list
 * holds optional warnings, a learning header with the selected courses and training, a learner
 * header with the selected learners, and a session section when a session is chosen. Besides the
 * state, the output depends on the current user's feature flags and permission level, read from
 * userProvider on every call. The image loader and date provider are only passed through to the
 * rows that need them. The mapper keeps nothing between calls, so each map call rebuilds the whole
 * list and leaves change detection to the rows.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.submit

import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.users.SupervisorPermissionLevel
import com.torleno.islearn.feature_supervisor_requests_impl.R
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.RequestsEditorState
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.common.HeaderItem
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.submit.item.CourseItem
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.submit.item.LearnerItem
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.submit.item.SessionItem
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.submit.item.TrainingItem
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.submit.item.WarningItem
import com.xwray.groupie.Group
import javax.inject.Inject

internal class SubmitItemMapper @Inject constructor(
    private val imageLoader: IImageLoader,
    private val currentDateProvider: IThreeTenDateProvider,
    private val userProvider: IUserProvider,
) {

    fun map(state: RequestsEditorState): List<Group> = mutableListOf<Group>().apply {
        // True when at least one selected course needs confirmation or the selected training does,
        // and a null training counts as false; for example, courses [false, true] with no training
        // give true.
        val isCoursesRequireConfirmation = state.courseSelectionState
            .selectedCourses
            .find { it.needConfirmation }
            .let { it != null || state.trainingSelectionState.selectedTraining?.needConfirmation == true }

        // The approval warning needs all three conditions: the dashboard enrollment-type V2 flag,
        // the CAN_CREATE_REQUEST level, and something that needs confirmation, so any other
        // permission level hides it.
        val shouldSeeApprovementWarning = userProvider.features.isSupervisorDashboardEnrollmentTypeV2Enabled &&
            userProvider.user.supervisorPermissionLevel == SupervisorPermissionLevel.CAN_CREATE_REQUEST &&
            isCoursesRequireConfirmation

        // The generic warning and the approval warning are independent, so both can appear, with
        // the generic one first.
        if (state.submitSelectionState.hasWarning) {
            add(WarningItem(layout = R.layout.item_warning))
        }

        if (shouldSeeApprovementWarning) {
            add(WarningItem(layout = R.layout.item_approvement_warning))
        }

        // The header text switches on the enrollment-type V2 flag, which is a different flag from
        // the dashboard one checked above.
        add(
            HeaderItem(
                textRes =
                if (userProvider.features.isEnrollmentTypeV2Enabled)
                    R.string.supervisor_requests_do_you_recommend_training
                else
                    R.string.supervisor_requests_submit_learning,
                false
            )
        )

        // Every course but the last gets a separator: with three courses, indices 0 and 1 get one
        // and index 2 (lastIndex) does not; each row also shows its own access marker taken from
        // needConfirmation.
        state.courseSelectionState
            .selectedCourses
            .forEachIndexed { index, course ->
                add(
                    CourseItem(
                        course = course,
                        hasSeparator = index < state.courseSelectionState.selectedCourses.lastIndex,
                        showWarning = course.needConfirmation
                    )
                )
            }

        state.trainingSelectionState
            .selectedTraining
            ?.let {
                // The training row sits after the courses under the same header and is added only
                // when a training is selected.
                add(TrainingItem(trainingTitle = it.title))
            }

        add(HeaderItem(textRes = R.string.supervisor_requests_submit_learner, false))

        // Learners follow the same separator rule as courses, so only the last learner row has
        // none.
        state.learnerSelectionState
            .selectedLearners
            .forEachIndexed { index, learner ->
                add(
                    LearnerItem(
                        learner = learner,
                        imageLoader = imageLoader,
                        hasSeparator = index < state.learnerSelectionState.selectedLearners.lastIndex
                    )
                )
            }

        // The session header and row are added together, only when both the session selection
        // state and a selected session exist, so no session header is left without a row.
        state.trainingSelectionState
            .sessionSelectionState
            ?.selectedSession
            ?.let { session ->
                add(HeaderItem(textRes = R.string.supervisor_requests_submit_session, false))
                add(SessionItem(session = session, currentDateProvider = currentDateProvider))
            }

    }
}
