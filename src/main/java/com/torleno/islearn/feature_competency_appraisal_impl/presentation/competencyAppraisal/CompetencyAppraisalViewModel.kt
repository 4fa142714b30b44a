/*
 * Drives the competency appraisal screen by loading an employee's completed sessions, showing the
 * newest one with its competency radar, and letting the user pick another session either to view
 * or to compare. Data flows from init through fetch to the repository, and
 * handleCompletedSessionResult then sets an error or empty state, or maps the sessions and
 * requests a radar URL for the first one. The radar outcome either replaces the items with a
 * session button plus the radar (CONTENT) or keeps the existing items with type EMPTY and emits an
 * error event. The picker flags isCompletedSessionOpened and isCompletedSessionsToCompareOpened
 * are shared state that decide what selectSession does. fetch uses whatever employeeId the state
 * holds, so init sets it first.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.presentation.competencyAppraisal

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreremote.result.ApiResult.Success
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_competency_appraisal_impl.domain.ICompetencyAppraisalRepository
import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.CompetencyRadarUrl
import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.CompletedSession
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_competency_appraisal_impl.navigation.AppraisalComparisonReportScreen
import com.torleno.islearn.feature_competency_appraisal_impl.navigation.CompetencyDetailReportScreen
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.ItemsMapper
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.competencyAppraisal.CompetencyAppraisalEvent.ShowError
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.competencyAppraisal.CompetencyAppraisalItem.CompletedSessionsButton
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.competencyAppraisal.CompetencyAppraisalItem.Radar
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class CompetencyAppraisalViewModel @Inject constructor(
    private val repository: ICompetencyAppraisalRepository,
    private val navigator: IBaseNavigator,
    private val itemsMapper: ItemsMapper,
    initialState: CompetencyAppraisalState
) : SingleStateViewModel<CompetencyAppraisalState, CompetencyAppraisalEvent>(initialState) {

    /**
     * Captured once from the initial state because modifyNotEmptySessions overwrites the state
     * field of the same name. Reading it from CurrentState instead would leave it false for good
     * after any fetch that returned fewer than two sessions.
     */
    private val isComparisonFeatureEnabled = initialState.isFeatureAppraisalComparisonEnabled

    /**
     * The session whose picker item is marked selected, or null if none is; it becomes the left
     * side of a comparison.
     */
    private val openedSession: CompletedSession?
        get() = CurrentState.completedSessions.find { it.isSelected }?.session

    fun init(employeeId: EmployeeId) {
        modifyState { it.copy(employeeId = employeeId) }
        fetch()
    }

    fun fetch() {
        viewModelScope.launch {
            val result = repository.getCompletedSessions(CurrentState.employeeId)
            handleCompletedSessionResult(result)
        }
    }

    fun refresh() {
        // Re-fetches only when the screen is not showing content, for example after NO_INTERNET,
        // SERVER_ERROR, EMPTY or NO_COMPLETED_SESSIONS, so a loaded radar is not reloaded.
        if (CurrentState.type != CompetencyAppraisalState.Type.CONTENT) fetch()
    }

    /**
     * Opens the picker in view mode and clears the compare flag on every item, so the next
     * selectSession loads the chosen session's radar.
     */
    fun openCompletedSessions() = modifyState {
        it.copy(
            completedSessions = it.completedSessions.map {
                it.copy(isCompletedSessionToCompare = false)
            },
            isCompletedSessionOpened = true,
            isCompletedSessionsToCompareOpened = false
        )
    }

    /**
     * Opens the picker in compare mode and marks every item as a comparison candidate, so the next
     * selectSession navigates to the comparison report instead.
     */
    fun openCompletedSessionsToCompare() = modifyState {
        it.copy(
            completedSessions = it.completedSessions.map {
                it.copy(isCompletedSessionToCompare = true)
            },
            isCompletedSessionOpened = false,
            isCompletedSessionsToCompareOpened = true
        )
    }

    fun hideCompletedSessions() {
        modifyState {
            it.copy(
                isCompletedSessionOpened = false,
                isCompletedSessionsToCompareOpened = false
            )
        }
    }

    /**
     * In view mode the pick changes the shown radar. Otherwise, including when no picker is open,
     * the pick is treated as the right side of a comparison.
     */
    fun selectSession(selectedSession: CompletedSession) = when {
        CurrentState.isCompletedSessionOpened -> selectSessionForDetailReport(selectedSession)
        else -> openAppraisalComparison(selectedSession)
    }

    private fun selectSessionForDetailReport(selectedSession: CompletedSession) {
        // The radar request is launched without being awaited, so the state update below closes
        // the picker and moves the selection before the radar result is handled.
        viewModelScope.launch {
            getRadarUrl(selectedSession)
        }

        modifyState {
            it.copy(
                completedSessions = selectSession(it.completedSessions, selectedSession),
                isCompletedSessionOpened = false,
                openedSession = selectedSession
            )
        }
    }

    private fun openAppraisalComparison(selectedSession: CompletedSession) {
        // With no selected session there is no left side, so the pick is ignored and the picker
        // stays open.
        val leftSession = openedSession ?: return
        val leftSessionId = leftSession.sessionId
        val rightSessionId = selectedSession.sessionId
        // Closes the picker before navigating, so it is already closed when the user returns to
        // this screen.
        hideCompletedSessions()
        navigator.openScreen(
            AppraisalComparisonReportScreen(CurrentState.employeeId.value, leftSessionId.value, rightSessionId.value)
        )
    }

    fun openDetailsReport() {
        // Opens the report only when the first item is a CompletedSessionsButton, which the radar
        // success path always puts first. Otherwise it returns without navigating.
        val session = (CurrentState.items.firstOrNull() as? CompletedSessionsButton)?.session ?: return
        navigator.openScreen(
            CompetencyDetailReportScreen(
                employeeId = CurrentState.employeeId.value,
                sessionId = session.sessionId.value
            )
        )
    }

    private suspend fun handleCompletedSessionResult(
        result: ApiResult<List<CompletedSession>>
    ) {
        when (result) {
            is ApiResult.Success -> handleSuccessGetSessionResult(result)
            is ApiResult.Error -> handleGetSessionsError(result)
        }
    }

    private fun modifyNotEmptySessions(
        success: Success<List<CompletedSession>>,
        session: CompletedSession
    ) {
        // The mapper gets the current compare-open flag, so a re-fetch while the picker is in
        // compare mode keeps its items marked as comparison candidates.
        modifyState {
            val completedSessions = itemsMapper.map(
                success.data,
                session,
                isCompletedSessionsToCompareOpened = it.isCompletedSessionsToCompareOpened
            )
            // The comparison flag is recomputed here on every fetch from the initial feature flag
            // and the session count. These items stand until the radar request
            // succeeds or fails.
            it.copy(
                completedSessions = completedSessions,
                items = itemsMapper.map(success.data.size, session),
                openedSession = session,
                // Comparison needs at least two completed sessions
                isFeatureAppraisalComparisonEnabled = isComparisonFeatureEnabled &&
                        completedSessions.size >= 2
            )
        }
    }

    private suspend fun handleSuccessGetSessionResult(
        success: Success<List<CompletedSession>>
    ) {
        // The first returned session is the default. For example, if three sessions come back, the
        // first becomes openedSession and its radar is requested.
        if (success.data.isNotEmpty()) {
            val session = success.data.first()
            modifyNotEmptySessions(success, session)
            // Runs after the state update, so the radar result replaces the freshly mapped items
            // rather than being overwritten by them.
            getRadarUrl(session)
        } else {
            // No sessions means nothing to select or draw, so items are cleared and the type alone
            // tells the UI what to show.
            modifyState {
                it.copy(
                    type = CompetencyAppraisalState.Type.NO_COMPLETED_SESSIONS,
                    items = emptyList()
                )
            }
        }
    }

    private suspend fun getRadarUrl(
        selectedSession: CompletedSession
    ) {
        val sessionId = selectedSession.sessionId
        // Read at call time from the state, so it is the id set by init.
        val employeeId = CurrentState.employeeId
        val result = repository.getCompetencyRadarUrl(
            sessionId = sessionId,
            employeeId = employeeId
        )
        handleGetCompetencyRadarUrl(result, selectedSession)
    }

    private fun handleGetCompetencyRadarUrl(
        result: ApiResult<CompetencyRadarUrl>,
        selectedSession: CompletedSession
    ) {
        when (result) {
            is ApiResult.Success -> {
                handleGetRadarSuccessResult(
                    radarUrl = result.data,
                    selectedSession = selectedSession
                )
            }

            is ApiResult.Error -> {
                handleGetRadarUrlError(result, selectedSession)
            }
        }
    }

    private fun handleGetSessionsError(
        e: ApiResult.Error<*>
    ) {
        modifyState {
            it.copy(
                type = if (e.errorType is ApiResult.ErrorType.NoInternet) {
                    CompetencyAppraisalState.Type.NO_INTERNET
                } else {
                    CompetencyAppraisalState.Type.SERVER_ERROR
                },
                items = listOf()
            )
        }
    }

    private fun handleGetRadarSuccessResult(
        radarUrl: CompetencyRadarUrl,
        selectedSession: CompletedSession
    ) {
        // Content is always exactly two items, the session button first and then the radar.
        // openDetailsReport depends on this order.
        val items = mutableListOf<CompetencyAppraisalItem>()
        items += CompletedSessionsButton(
            session = selectedSession,
            hasIcon = CurrentState.hasCompletedSessionButtonIcon
        )
        items += Radar(url = radarUrl)
        modifyState {
            it.copy(
                type = CompetencyAppraisalState.Type.CONTENT,
                items = items
            )
        }
    }

    private fun handleGetRadarUrlError(
        e: ApiResult.Error<*>,
        selectedSession: CompletedSession
    ) {
        // On failure the earlier items are kept but repointed at the chosen session, the type
        // becomes EMPTY, and the error type is sent as a one-off event.
        modifyState {
            it.copy(
                type = CompetencyAppraisalState.Type.EMPTY,
                items = updateAfterGetRadarUrlError(it.items, selectedSession)
            )
        }
        event { ShowError(e.errorType) }
    }

    private fun updateAfterGetRadarUrlError(
        items: List<CompetencyAppraisalItem>,
        selectedSession: CompletedSession
    ) = items.map {
        // Only CompletedSessionsButton items are updated; all other items pass through unchanged.
        when (it) {
            is CompletedSessionsButton -> it.copy(session = selectedSession)
            else -> it
        }
    }

    private fun selectSession(
        items: List<CompletedSessionItem>,
        selectedSession: CompletedSession
    ) = items.map {
        // Matches by sessionId rather than by object equality. Every item with that id is marked
        // selected and all others are cleared.
        it.copy(isSelected = it.session.sessionId == selectedSession.sessionId)
    }
}
