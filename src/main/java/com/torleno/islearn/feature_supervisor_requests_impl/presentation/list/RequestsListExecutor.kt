/*
 * Turns each action from the list or learner screen into state results, navigator calls or a
 * one-off event. Loading goes through refresh, which stores every learner's summary in mSummaries.
 * showRequests and openLearner then filter that cached copy by the applied status, so the learner
 * screen fills without another fetch. The filter and the dialog's request id are read from state
 * through getState at the moment they are needed.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.list

import com.torleno.islearn.coreui.viewmodel.mvi.Executor
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_supervisor_requests_api.ISupervisorRequestsNavigator
import com.torleno.islearn.feature_supervisor_requests_impl.data.RequestListRepository
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.FilterLearnerRequestsSummaryUseCase
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.FilterLearnerRequestsUseCase
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.Learner
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.LearnerRequestsSummary
import com.torleno.islearn.feature_supervisor_requests_impl.domain.requests.CancelRequestUseCase
import com.torleno.islearn.feature_supervisor_requests_impl.domain.result.Result
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.list.state.RequestsState
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * The requests list and a learner's requests: both show the portal's requests under the applied
 * status filter; cancelling a request reloads them.
 */
internal class RequestsListExecutor @Inject constructor(
    private val repository: RequestListRepository,
    private val cancelRequest: CancelRequestUseCase,
    private val filterSummary: FilterLearnerRequestsSummaryUseCase,
    private val filterLearnerRequests: FilterLearnerRequestsUseCase,
    private val navigator: ISupervisorRequestsNavigator,
    private val coroutineContextProvider: CoroutineContextProvider,
) : Executor<RequestsListAction, RequestsState, RequestsListResult, RequestsListEvent>() {

    /** Every learner's requests, as last loaded. */
    private var mSummaries: List<LearnerRequestsSummary> = emptyList()

    override suspend fun execute(action: RequestsListAction, getState: () -> RequestsState) {
        when (action) {
            RequestsListAction.Refresh -> refresh(getState)
            RequestsListAction.Back -> navigator.back()
            is RequestsListAction.OpenLearner -> openLearner(action.learner, getState)
            // The learner's refreshing flag frames the whole reload. It drops even when the fetch
            // fails, because refresh returns normally on an error result.
            RequestsListAction.RefreshLearner -> {
                reduce(RequestsListResult.RefreshLearner(true))
                refresh(getState)
                reduce(RequestsListResult.RefreshLearner(false))
            }
            RequestsListAction.OpenRecommendation -> navigator.openCourseRequestEditor()
            is RequestsListAction.ChangeStatusFilter -> reduce(RequestsListResult.ChangeStatusFilter(action.requestStatus))
            RequestsListAction.ApplyFilter -> {
                // The button shows progress for the whole reload. ApplyFilter has to come before
                // refresh, because showRequests reads requestStatusFilter from state and would
                // otherwise filter by the old status.
                reduce(RequestsListResult.SetButtonProgress(true))
                reduce(RequestsListResult.ApplyFilter)
                refresh(getState)
                reduce(RequestsListResult.SetButtonProgress(false))
            }
            RequestsListAction.CancelFilter -> reduce(RequestsListResult.CancelFilter)
            is RequestsListAction.OpenCancelRequestDialog ->
                reduce(RequestsListResult.SetCancelRequestDialogState(true, action.id))
            RequestsListAction.CloseCancelRequestDialog -> reduce(RequestsListResult.SetCancelRequestDialogState(false, null))
            RequestsListAction.CancelRequest -> cancel(getState)
        }
    }

    private suspend fun refresh(getState: () -> RequestsState) {
        // On success the flag is cleared after the new rows are in. On an error, the reducer's
        // SetErrorState branch clears it, and mSummaries keeps the last good data.
        reduce(RequestsListResult.RefreshList(true))
        when (val result = repository.getRequests()) {
            is Result.Success -> {
                mSummaries = result.data
                showRequests(getState)
                reduce(RequestsListResult.RefreshList(false))
            }
            is Result.Error -> reduce(RequestsListResult.SetErrorState(result.type))
        }
    }

    private suspend fun showRequests(getState: () -> RequestsState) {
        // Reads the applied filter, not the draft. hasRequestsAtAll lets the reducer tell
        // EMPTY_BY_FILTER from EMPTY. Example: 4 learners with requests but none in the chosen
        // status give an empty list with hasRequestsAtAll true.
        val status = getState().requestStatusFilter
        val list = withContext(coroutineContextProvider.default) { filterSummary(mSummaries, status) }
        reduce(RequestsListResult.UpdateRequestsSummary(list, hasRequestsAtAll = mSummaries.isNotEmpty()))
        val learner = getState().learnerState.learner
        // If the open learner no longer appears in mSummaries, that learner's list becomes empty.
        val requests = mSummaries.find { it.learner.id == learner.id }?.requests.orEmpty()
        reduce(RequestsListResult.UpdateLearnerRequests(filterLearnerRequests(requests, status)))
    }

    /**
     * Uses only mSummaries, so the screen shows what the last refresh loaded. The learner and its
     * requests are both stored before navigating.
     */
    private fun openLearner(learner: Learner, getState: () -> RequestsState) {
        reduce(RequestsListResult.UpdateLearner(learner))
        val requests = mSummaries.find { it.learner.id == learner.id }?.requests.orEmpty()
        reduce(RequestsListResult.UpdateLearnerRequests(filterLearnerRequests(requests, getState().requestStatusFilter)))
        navigator.openLearnerRequests()
    }

    private suspend fun cancel(getState: () -> RequestsState) {
        // Does nothing when the dialog state holds no id. The dialog closes before the call, the
        // event reports the outcome, and the list reloads whether cancelling succeeded or not.
        val id = getState().dialogState.id ?: return
        reduce(RequestsListResult.SetCancelRequestDialogState(false, null))
        val result = cancelRequest(id)
        event(RequestsListEvent.RequestCancelled(result is Result.Success))
        refresh(getState)
    }
}
