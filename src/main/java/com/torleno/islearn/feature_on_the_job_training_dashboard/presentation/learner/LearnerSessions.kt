/*
 * Runs the learner's sessions tab as a store. Actions go to LearnerExecutor, which either loads
 * sessions through the use case or navigates. Every state change passes as a LearnerResult through
 * LearnerReducer. The reducer keeps the full session list and derives from it the shown list, the
 * checklist choices and the screen type, redoing this on each update, sort or filter.
 * LearnerSessionListUpdater lets other screens signal a change. The store turns each signal into a
 * Refresh, which reloads only once Init has set the employee.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.learner

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.viewmodel.mvi.Executor
import com.torleno.islearn.coreui.viewmodel.mvi.IReducer
import com.torleno.islearn.coreui.viewmodel.mvi.Store
import com.torleno.islearn.core_ui_kit.common.SelectableItem
import com.torleno.islearn.feature_on_the_job_training_api.FromScreen
import com.torleno.islearn.feature_on_the_job_training_api.ISessionListUpdater
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.GetLearnerSessionsUseCase
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.SessionStatus
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.TrainingSession
import com.torleno.islearn.feature_on_the_job_training_dashboard.navigation.IDashboardNavigator
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Sessions of one checklist, or of all. */
sealed interface FilterType {
    object All : FilterType
    /**
     * The name is matched against each session's checklistName, so checklists that share a name
     * fall under one variant.
     */
    data class Variant(val name: String) : FilterType
}

/** A finished session's result out of 100; one not finished has none. */
sealed interface SessionResultType {
    /**
     * asItem builds this only for FINISHED sessions with a non-null result and maps every other
     * case to NoResult.
     */
    data class HasResult(val value: Double) : SessionResultType
    object NoResult : SessionResultType
}

/**
 * A learner's sessions as the tab of the learner's card shows them: sorted and filtered by
 * checklist.
 */
internal data class LearnerSessionsState(
    val employeeId: EmployeeId?,
    val screenType: ScreenType,
    val sessions: List<SessionItem>,
    val shownSessions: List<SessionItem>,
    val sortState: SortState,
    val filter: FilterType,
    val filters: List<SelectableItem<FilterType>>,
    val isRefreshing: Boolean,
) {
    /**
     * LOADING lasts until the first load ends. A success gives CONTENT or EMPTY. An error gives
     * NO_CONNECTION or SERVER_ERROR only while no sessions are held yet.
     */
    enum class ScreenType { LOADING, CONTENT, EMPTY, NO_CONNECTION, SERVER_ERROR }

    companion object {
        /**
         * Starts with no employee, so a Refresh that comes before Init does nothing. The filters
         * offer only the All choice, and it is selected.
         */
        fun default() = LearnerSessionsState(
            employeeId = null,
            screenType = ScreenType.LOADING,
            sessions = emptyList(),
            shownSessions = emptyList(),
            sortState = SortState.default(),
            filter = FilterType.All,
            filters = listOf(SelectableItem(FilterType.All, true)),
            isRefreshing = false,
        )
    }
}

internal sealed interface LearnerAction {
    data class Init(val employeeId: EmployeeId) : LearnerAction
    object Refresh : LearnerAction
    data class OpenSession(val session: SessionItem) : LearnerAction
    data class Sort(val type: SortType) : LearnerAction
    data class Filter(val type: FilterType) : LearnerAction
}

internal sealed interface LearnerResult {
    data class SetEmployee(val employeeId: EmployeeId) : LearnerResult
    data class SetRefreshing(val isRefreshing: Boolean) : LearnerResult
    data class SetScreenType(val type: LearnerSessionsState.ScreenType) : LearnerResult
    data class Update(val sessions: List<SessionItem>) : LearnerResult
    data class Sort(val type: SortType) : LearnerResult
    data class Filter(val type: FilterType) : LearnerResult
}

/**
 * Loads the learner's sessions; a finished one opens its report, any other its info.
 */
internal class LearnerExecutor @Inject constructor(
    private val getLearnerSessions: GetLearnerSessionsUseCase,
    private val navigator: IDashboardNavigator,
) : Executor<LearnerAction, LearnerSessionsState, LearnerResult, Nothing>() {

    override suspend fun execute(action: LearnerAction, getState: () -> LearnerSessionsState) {
        when (action) {
            is LearnerAction.Init -> {
                // The employee is stored before loading so that later Refresh actions, including
                // those the updater triggers, know whose sessions to reload.
                reduce(LearnerResult.SetEmployee(action.employeeId))
                load(action.employeeId, getState)
            }
            // Does nothing while employeeId is still null, that is, before any Init has run.
            LearnerAction.Refresh -> getState().employeeId?.let { load(it, getState) }
            is LearnerAction.OpenSession -> if (action.session.status == SessionStatus.FINISHED) {
                navigator.openOnTheJobTrainingSessionReport(action.session.id.value, action.session.checklistName)
            } else {
                navigator.openSessionInfo(action.session.id.value, FromScreen.DASHBOARD)
            }
            is LearnerAction.Sort -> reduce(LearnerResult.Sort(action.type))
            is LearnerAction.Filter -> reduce(LearnerResult.Filter(action.type))
        }
    }

    /** A failed load keeps the sessions shown, when there are some. */
    private suspend fun load(employeeId: EmployeeId, getState: () -> LearnerSessionsState) {
        reduce(LearnerResult.SetRefreshing(true))
        // On an error while sessions are already held, the list and the screen stay as they were.
        // Only an empty list switches to an error screen: NoInternet gives NO_CONNECTION, and any
        // other error type gives SERVER_ERROR.
        when (val result = getLearnerSessions(employeeId)) {
            is ApiResult.Success -> reduce(LearnerResult.Update(result.data.sessions.map { it.asItem() }))
            is ApiResult.Error -> if (getState().sessions.isEmpty()) {
                reduce(
                    LearnerResult.SetScreenType(
                        if (result.errorType == ApiResult.ErrorType.NoInternet) LearnerSessionsState.ScreenType.NO_CONNECTION
                        else LearnerSessionsState.ScreenType.SERVER_ERROR
                    )
                )
            }
        }
        // Refreshing is cleared after both success and error, so the indicator set above is always
        // turned off once the call returns.
        reduce(LearnerResult.SetRefreshing(false))
    }

    /**
     * The result is kept only when the status is FINISHED. A null result, or any other status,
     * becomes NoResult.
     */
    private fun TrainingSession.asItem() = SessionItem(
        id = id,
        startDate = startDate,
        endDate = endDate,
        status = status,
        result = result?.takeIf { status == SessionStatus.FINISHED }?.let(SessionResultType::HasResult) ?: SessionResultType.NoResult,
        checklistName = checklist.name,
    )
}

/** Sorts and filters the sessions the tab shows; the checklists to filter by are the sessions'. */
internal class LearnerReducer @Inject constructor() : IReducer<LearnerResult, LearnerSessionsState> {

    override fun LearnerSessionsState.reduce(result: LearnerResult): LearnerSessionsState = when (result) {
        is LearnerResult.SetEmployee -> copy(employeeId = result.employeeId)
        is LearnerResult.SetRefreshing -> copy(isRefreshing = result.isRefreshing)
        is LearnerResult.SetScreenType -> copy(screenType = result.type)
        is LearnerResult.Update -> {
            // The checklist choices come from the new sessions, one for each distinct name, in the
            // order the names are first seen.
            val variants = result.sessions.map { FilterType.Variant(it.checklistName) }.distinct()
            // A picked checklist that no new session has falls back to All. For example, filtering
            // by one checklist after its last session is deleted shows every session again.
            val filter = filter.takeIf { it == FilterType.All || it in variants } ?: FilterType.All
            copy(sessions = result.sessions, filter = filter).shown(variants)
        }
        is LearnerResult.Sort -> copy(sortState = sortState.copy(sortType = result.type, sortTypeItems = sortState.sortTypeItems.map {
            // Marks only the item whose value equals the new sort type as selected. Recomputing
            // uses the checklist choices already on offer, because the sessions have not changed.
            it.copy(isSelected = it.value == result.type)
        })).shown(variants())
        is LearnerResult.Filter -> copy(filter = result.type).shown(variants())
    }

    /**
     * Reads back the choices offered last, without All, so that sort and filter can rebuild them
     * without going through the sessions again.
     */
    private fun LearnerSessionsState.variants() = filters.map { it.value }.filterIsInstance<FilterType.Variant>()

    private fun LearnerSessionsState.shown(variants: List<FilterType.Variant>): LearnerSessionsState {
        // The cast is reached only when the filter is not All. FilterType is sealed to All and
        // Variant, so the cast always succeeds.
        val filtered = sessions.filter { filter == FilterType.All || (filter as FilterType.Variant).name == it.checklistName }
        // sortedBy and sortedByDescending are stable, so sessions that tie keep their filtered
        // order.
        val sorted = when (sortState.sortType) {
            SortType.LATEST -> filtered.sortedByDescending { it.startDate }
            SortType.OLDER -> filtered.sortedBy { it.startDate }
            SortType.LOW_RESULTS -> filtered.sortedBy { it.doubleResult }
            SortType.HIGH_RESULTS -> filtered.sortedByDescending { it.doubleResult }
        }
        // All always comes first. Exactly one choice is selected when the filter is All or one of
        // the offered variants.
        return copy(
            shownSessions = sorted,
            filters = (listOf(FilterType.All) + variants).map { SelectableItem(it, it == filter) },
            screenType = if (sessions.isEmpty()) LearnerSessionsState.ScreenType.EMPTY else LearnerSessionsState.ScreenType.CONTENT,
        )
    }

}

/**
 * Tells the learner's tab that the sessions changed (one conducted, created or deleted), so that
 * it loads them again.
 */
@FeatureScope
class LearnerSessionListUpdater @Inject constructor() : ISessionListUpdater {
    /**
     * The buffer holds one pending signal and drops the oldest when it is full. tryEmit therefore
     * never fails or suspends, and a burst of updates collapses into few refreshes. A signal sent
     * while nothing collects is lost.
     */
    private val mUpdates = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val updates: SharedFlow<Unit> = mUpdates.asSharedFlow()

    /**
     * Does not suspend, so it can be called from code that is not a coroutine.
     */
    override fun update() {
        mUpdates.tryEmit(Unit)
    }
}

/**
 * Reloads the tab whenever the updater signals, for as long as the store's viewModelScope is
 * active.
 */
internal class LearnerSessionsStore @Inject constructor(
    initialState: LearnerSessionsState,
    executor: LearnerExecutor,
    reducer: LearnerReducer,
    updater: LearnerSessionListUpdater,
) : Store<LearnerSessionsState, LearnerAction, Nothing, LearnerResult>(executor, reducer, initialState) {
    init {
        // The collection stops when viewModelScope is cancelled. Each signal becomes a Refresh,
        // which the executor ignores until Init has set the employee.
        updater.updates.onEach { accept(LearnerAction.Refresh) }.launchIn(viewModelScope)
    }
}
