/*
 * Pure state function for the requests screens. Given the current RequestsState and one
 * RequestsListResult, it returns a copy in which only the affected part has changed. It keeps no
 * state of its own, so RequestsListExecutor decides the order of results and this reducer only
 * applies them.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.list

import com.torleno.islearn.coreui.viewmodel.mvi.IReducer
import com.torleno.islearn.feature_supervisor_requests_impl.domain.result.ErrorType
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.list.state.ListState
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.list.state.LearnerState
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.list.state.RequestsState
import javax.inject.Inject

internal class RequestsListReducer @Inject constructor() : IReducer<RequestsListResult, RequestsState> {

    /**
     * Each branch changes one sub-state. SetErrorState also clears isRefreshing, because the
     * executor's refresh sends no RefreshList(false) on failure. The old rows stay.
     */
    override fun RequestsState.reduce(result: RequestsListResult): RequestsState = when (result) {
        is RequestsListResult.RefreshList -> copy(listState = listState.copy(isRefreshing = result.isRefreshing))
        is RequestsListResult.UpdateRequestsSummary -> copy(
            listState = listState.copy(
                list = result.list,
                type = when {
                    // Order matters. A non-empty list is DEFAULT. An empty list is EMPTY_BY_FILTER
                    // when the loaded data had requests that the filter hid, and EMPTY when there
                    // were none. Example: an empty list with hasRequestsAtAll true gives
                    // EMPTY_BY_FILTER.
                    result.list.isNotEmpty() -> ListState.Type.DEFAULT
                    result.hasRequestsAtAll -> ListState.Type.EMPTY_BY_FILTER
                    else -> ListState.Type.EMPTY
                },
            )
        )
        is RequestsListResult.SetErrorState -> copy(
            listState = listState.copy(
                isRefreshing = false,
                type = if (result.error == ErrorType.NoConnection) ListState.Type.NO_CONNECTION else ListState.Type.SERVER_ERROR,
            )
        )
        is RequestsListResult.RefreshLearner -> copy(learnerState = learnerState.copy(isRefreshing = result.isRefreshing))
        is RequestsListResult.UpdateLearner -> copy(learnerState = learnerState.copy(learner = result.learner))
        is RequestsListResult.UpdateLearnerRequests -> copy(
            learnerState = learnerState.copy(
                list = result.list,
                type = if (result.list.isEmpty()) LearnerState.Type.EMPTY else LearnerState.Type.DEFAULT,
            )
        )
        is RequestsListResult.ChangeStatusFilter -> copy(
            filterDraft = filterDraft.copy(
                requestStatus = result.requestStatus,
                isAppliedFilterSelected = result.requestStatus == requestStatusFilter,
            )
        )
        // Applying copies the draft into requestStatusFilter, so draft and filter match and the
        // flag is set to true, as the ChangeStatusFilter comparison would give.
        RequestsListResult.ApplyFilter -> copy(
            requestStatusFilter = filterDraft.requestStatus,
            filterDraft = filterDraft.copy(isAppliedFilterSelected = true),
        )
        // Cancelling resets the draft to the applied status, so reopening the filter shows the one
        // in effect.
        RequestsListResult.CancelFilter -> copy(
            filterDraft = filterDraft.copy(requestStatus = requestStatusFilter, isAppliedFilterSelected = true),
        )
        is RequestsListResult.SetButtonProgress -> copy(filterDraft = filterDraft.copy(isProgress = result.isProgress))
        is RequestsListResult.SetCancelRequestDialogState -> copy(
            dialogState = dialogState.copy(isShowing = result.isShowing, id = result.id)
        )
    }
}
