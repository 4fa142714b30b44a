/*
 * Hands the executor and the reducer to the store it extends, starting from a default screen that
 * is not refreshing and has no services.
 */
package com.torleno.islearn.feature_services_impl.presentation

import com.torleno.islearn.coreui.viewmodel.mvi.Store
import javax.inject.Inject

/**
 * Loads the services as soon as it is created.
 */
internal class ServiceListViewModel @Inject constructor(
    reducer: ServiceListReducer,
    executor: ServiceListExecutor,
) : Store<ServiceListState, ServiceListAction, ServiceListEvent, ServiceListResult>(
    executor,
    reducer,
    ServiceListState(isRefreshing = false, screenType = ServiceListState.Type.DEFAULT, services = emptyList())
) {
    init {
        accept(ServiceListAction.RefreshList)
    }
}
