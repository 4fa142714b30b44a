/*
 * Pairs the active sort order with one selectable entry per SortType and a flag saying whether
 * sorting is enabled.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.learner

import com.torleno.islearn.core_ui_kit.common.SelectableItem

internal data class SortState(
    val sortType: SortType,
    val sortTypeItems: List<SelectableItem<SortType>>,
    val isSortEnabled: Boolean,
) {
    companion object {
        /**
         * The default selects LATEST, marks only its entry as selected and enables sorting.
         */
        fun default() = SortType.values().map {
            SelectableItem(it, it == SortType.LATEST)
        }.let {
            SortState(SortType.LATEST, it, isSortEnabled = true)
        }
    }
}
