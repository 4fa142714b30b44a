/*
 * Drives the attempt list screen. init stores the ids in state, then collects the storage's
 * attempt flow, maps each emission to UI data and replaces the list. openAttempt reads those ids
 * back from state, so init must run before it, and then navigates to the chosen attempt.
 */
package com.torleno.islearn.feature_assignment_impl.presentation.attemptList

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.corecontent.domain.homework.IAttemptListStorage
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_assignment_impl.domain.AttemptData
import com.torleno.islearn.feature_assignment_impl.navigation.AssignmentAttemptScreen
import com.torleno.islearn.feature_assignment_impl.navigation.IAssignmentNavigator
import com.torleno.islearn.feature_assignment_impl.presentation.AttemptUIData
import com.torleno.islearn.feature_assignment_impl.presentation.AttemptUiDataMapper
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class AttemptListViewModel @Inject constructor(
    initialState: AttemptListState,
    private val assignmentStorage: IAttemptListStorage,
    private val attemptUiDataMapper: AttemptUiDataMapper,
    private val navigator: IAssignmentNavigator,
) : SingleStateViewModel<AttemptListState, Nothing>(initialState) {

    fun init(
        assignmentId: Long,
        courseId: Long?,
    ) {
        // The ids are saved before collection starts so that openAttempt targets the same
        // assignment and course the list shows.
        modifyState {
            copy(
                courseId = courseId,
                assignmentId = assignmentId,
            )
        }

        // Each emission replaces the whole attempts list. launchIn runs the collection as a child
        // of this viewModelScope coroutine.
        viewModelScope.launch {
            assignmentStorage.getAttemptsFlow(assignmentId, courseId)
                .map {
                    attemptUiDataMapper.map(it)
                }
                .onEach { attempts ->
                    modifyState { copy(attempts = attempts) }
                }
                .launchIn(this)
        }
    }

    fun openAttempt(attemptUiData: AttemptUIData?) {
        // A null selection is ignored without navigating.
        val attemptData = attemptUiData ?: return
        val innerState = CurrentState

        // The assignment and course ids come from state; only the server attempt id is taken from
        // the selected item.
        val navigationData = AttemptData(
            contentId = innerState.assignmentId,
            courseId = innerState.courseId,
            attemptServerId = attemptData.data.attemptId
        )
        navigator.openScreen(AssignmentAttemptScreen(navigationData, attemptData.title))
    }
}
