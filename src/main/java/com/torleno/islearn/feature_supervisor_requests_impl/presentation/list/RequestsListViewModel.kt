package com.torleno.islearn.feature_supervisor_requests_impl.presentation.list

import com.torleno.islearn.coreui.viewmodel.mvi.Store
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_supervisor_requests_impl.domain.requests.RequestStatus
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.list.state.CancelRequestDialogState
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.list.state.LearnerState
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.list.state.ListState
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.list.state.RequestStatusFilterDraft
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.list.state.RequestsState
import javax.inject.Inject

/**
 * Shared by the requests list and the learner's requests, which open one after the other.
 */
internal class RequestsListViewModel @Inject constructor(
    reducer: RequestsListReducer,
    executor: RequestsListExecutor,
    emptyListImageFeatureToggle: IEmptyListImageFeatureToggle,
    userProvider: IUserProvider,
) : Store<RequestsState, RequestsListAction, RequestsListEvent, RequestsListResult>(
    executor,
    reducer,
    RequestsState(
        listState = ListState.empty(emptyListImageFeatureToggle.isEnabled()),
        learnerState = LearnerState.empty(),
        requestStatusFilter = RequestStatus.default(),
        filterDraft = RequestStatusFilterDraft.default(),
        dialogState = CancelRequestDialogState.default(),
        isEnrollmentTypeV2Enabled = userProvider.features.isEnrollmentTypeV2Enabled,
    ),
)
