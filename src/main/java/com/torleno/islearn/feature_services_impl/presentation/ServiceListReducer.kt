/*
 * Folds each list result into a new copy of the screen state.
 */
package com.torleno.islearn.feature_services_impl.presentation

import com.torleno.islearn.coreui.viewmodel.mvi.IReducer
import javax.inject.Inject

internal class ServiceListReducer @Inject constructor() : IReducer<ServiceListResult, ServiceListState> {
    /**
     * An empty list switches the screen to the empty type and any other list back to the default
     * one; expanding matches rows by id and leaves the rest untouched.
     */
    override fun ServiceListState.reduce(result: ServiceListResult): ServiceListState = when (result) {
        is ServiceListResult.RefreshList -> copy(isRefreshing = result.isRefreshing)
        is ServiceListResult.UpdateList -> copy(
            services = result.list,
            screenType = if (result.list.isEmpty()) ServiceListState.Type.EMPTY else ServiceListState.Type.DEFAULT
        )
        is ServiceListResult.SetExpandedState -> copy(
            services = services.map { if (it.id == result.id) it.copy(isExpanded = result.isExpanded) else it }
        )
    }
}
