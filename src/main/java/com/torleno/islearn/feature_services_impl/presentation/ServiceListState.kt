/*
 * Screen snapshot the executor reads through getState to skip overlapping refreshes and keep
 * expanded flags.
 */
package com.torleno.islearn.feature_services_impl.presentation

import com.torleno.islearn.feature_services_impl.ui.ServiceItem

internal data class ServiceListState(
    val isRefreshing: Boolean,
    val screenType: Type,
    val services: List<ServiceItem>
) {
    enum class Type {
        EMPTY, DEFAULT
    }
}
