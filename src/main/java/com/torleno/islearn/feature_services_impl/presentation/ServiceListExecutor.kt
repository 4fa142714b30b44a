/*
 * Turns the service list screen's actions into navigation, link handling, events for the view and
 * results passed to reduce. A refresh sets the refreshing flag, collects the repository flow to
 * its end and then clears the flag. Each successful emission replaces the whole list, keeping the
 * expanded flags already on screen, and each error becomes an event.
 */
package com.torleno.islearn.feature_services_impl.presentation

import com.torleno.islearn.core_navigation.IBaseBackNavigator
import com.torleno.islearn.coreui.viewmodel.mvi.Executor
import com.torleno.islearn.feature_app_links_api.ILinkHandler
import com.torleno.islearn.feature_services_impl.data.Result
import com.torleno.islearn.feature_services_impl.domain.IServiceListRepository
import com.torleno.islearn.feature_services_impl.domain.Service
import com.torleno.islearn.feature_services_impl.ui.ServiceItem
import javax.inject.Inject

internal class ServiceListExecutor @Inject constructor(
    private val repository: IServiceListRepository,
    private val linkHandler: ILinkHandler,
    private val navigator: IBaseBackNavigator
) : Executor<ServiceListAction, ServiceListState, ServiceListResult, ServiceListEvent>() {

    override suspend fun execute(action: ServiceListAction, getState: () -> ServiceListState) {
        when (action) {
            is ServiceListAction.Back -> navigator.back()
            is ServiceListAction.RefreshList -> refreshList(getState)
            is ServiceListAction.OpenLink -> {
                // Inner links are handled inside the app; any other URL goes to the view through
                // an event.
                if (linkHandler.ensureInnerLink(action.url)) {
                    linkHandler.handle(action.url, false)
                } else {
                    event(ServiceListEvent.OpenLink(action.url))
                }
            }
            is ServiceListAction.ChangeExpandedState -> {
                // Only sends the change to reduce; the stored list is not touched here.
                reduce(ServiceListResult.SetExpandedState(action.id, action.isExpanded))
            }
        }
    }

    private suspend fun refreshList(getState: () -> ServiceListState) {
        // A refresh request that arrives while one is running does nothing.
        if (getState().isRefreshing) return

        reduce(ServiceListResult.RefreshList(true))

        // Collection suspends until the flow completes, and every successful emission rebuilds the
        // list again from the current state.
        repository.getServices().collect {
            when (it) {
                is Result.Success -> {
                    reduce(ServiceListResult.UpdateList(mapNewItems(getState().services, it.data)))
                }
                is Result.Error -> event(ServiceListEvent.ShowError(it.error))
            }
        }

        // Runs only after the flow completes, so the flag stays set across every emission.
        reduce(ServiceListResult.RefreshList(false))
    }

    // Keeps the expanded state of items that were already in the list.
    private fun mapNewItems(oldItems: List<ServiceItem>, newItems: List<Service>): List<ServiceItem> {
        return newItems.map { newItem ->
            val oldItem = oldItems.find { it.id == newItem.id }
            newItem.toServiceItem(isExpanded = oldItem?.isExpanded ?: false)
        }
    }
}
