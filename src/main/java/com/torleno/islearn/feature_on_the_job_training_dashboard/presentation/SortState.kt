/*
 * Holds sort settings: the chosen sort type, the selectable options and whether the sort selector
 * is open. By default it sorts by decreasing result, has no options and is closed.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation

import com.torleno.islearn.core_ui_kit.common.SelectableItem
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.SortType

data class SortState(
    val sortType: SortType,
    val sortTypeItems: List<SelectableItem<SortType>>,
    val isOpen: Boolean,
) {
    companion object {
        fun default() = SortState(
            sortType = SortType.DECREASE_RESULT,
            sortTypeItems = emptyList(),
            isOpen = false,
        )
    }
}
