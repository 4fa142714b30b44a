/*
 * Immutable snapshot the filter screen renders: loading flag, current filters and wording choice.
 */
package com.torleno.islearn.feature_events_impl.ui.catalogFilters

import com.torleno.islearn.feature_events_api.filters.OpenMeetingFilters

internal data class OpenMeetingFiltersViewState(
    val isLoading: Boolean,
    val filters: OpenMeetingFilters,
    val namingType: NamingType,
)
