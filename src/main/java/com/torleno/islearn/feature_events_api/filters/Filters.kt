package com.torleno.islearn.feature_events_api.filters

import com.torleno.islearn.feature_events_api.TrainingCategory

/**
 * One filter of the catalog's events: its options and the position of the one selected, if any.
 * A filter with no options can't be changed.
 */
data class TypeFilter(
    val types: List<CatalogTrainingType>,
    val selectedPosition: Int? = null,
) {
    val hasSelected: Boolean get() = selectedOrNull() != null
    val isEnabled: Boolean get() = types.isNotEmpty()

    fun selectedOrNull(): CatalogTrainingType? = selectedPosition?.let(types::getOrNull)
}

data class CategoryFilter(
    val categories: List<TrainingCategory>,
    val selectedPosition: Int? = null,
) {
    val hasSelected: Boolean get() = selectedOrNull() != null
    val isEnabled: Boolean get() = categories.isNotEmpty()

    fun selectedOrNull(): TrainingCategory? = selectedPosition?.let(categories::getOrNull)
}

data class CoachFilter(
    val coaches: List<Coach>,
    val selectedPosition: Int? = null,
) {
    val hasSelected: Boolean get() = selectedOrNull() != null
    val isEnabled: Boolean get() = coaches.isNotEmpty()

    fun selectedOrNull(): Coach? = selectedPosition?.let(coaches::getOrNull)
}
