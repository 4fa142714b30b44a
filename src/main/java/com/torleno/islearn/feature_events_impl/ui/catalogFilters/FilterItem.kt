/*
 * Models filter list rows: titles by resource id, or toggleable entries with callbacks.
 */
package com.torleno.islearn.feature_events_impl.ui.catalogFilters

sealed class FilterItem {

    data class Title(val textRes: Int) : FilterItem()

    data class Filter(
        val text: String,
        val isSelected: Boolean,
        val isEnabled: Boolean,
        val onToggle: () -> Unit
    ) : FilterItem()

}
