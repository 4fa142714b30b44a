/*
 * State changes the executor passes to reduce: setting the refreshing flag, replacing the whole
 * list, or setting one item's expanded flag by id.
 */
package com.torleno.islearn.feature_services_impl.presentation

import com.torleno.islearn.feature_services_impl.ui.ServiceItem

internal sealed interface ServiceListResult {
    data class RefreshList(val isRefreshing: Boolean) : ServiceListResult
    data class UpdateList(val list: List<ServiceItem>) : ServiceListResult
    data class SetExpandedState(val id: Long, val isExpanded: Boolean) : ServiceListResult
}
