/*
 * Holds the chosen sort order, the selectable sort options and whether the sort control is enabled
 * and open.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state

import com.torleno.islearn.core_ui_kit.common.SelectableItem
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.SortType

data class SortState(
    val sortType: SortType,
    val sortTypeItems: List<SelectableItem<SortType>>,
    val isSortEnabled: Boolean,
    val isOpen: Boolean,
) {
    companion object {
        /**
         * Starts with an empty option list and sorting disabled and closed, though
         * INCREASE_LEARNING is already preselected.
         */
        fun default(): SortState {
            return SortState(
                sortType = SortType.INCREASE_LEARNING,
                sortTypeItems = emptyList(),
                isSortEnabled = false,
                isOpen = false,
            )
        }
    }
}
