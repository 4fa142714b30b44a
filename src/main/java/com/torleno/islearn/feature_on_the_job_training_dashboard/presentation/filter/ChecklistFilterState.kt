/*
 * Holds the checklist filter options and the screen type the filter panel shows, and derives the
 * chosen target from the selection.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter

import com.torleno.islearn.core_ui_kit.common.SelectableItem
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.ChecklistId

data class ChecklistFilterState(
    val checklists: List<SelectableItem<Target>>,
    val screenType: ScreenType,
){
    enum class ScreenType { LOADING, SERVER_ERROR, NO_CONNECTION, CONTENT }

    /**
     * Takes the first selected item; with no selection or an empty list it falls back to
     * Target.All.
     */
    val target: Target get() =
        checklists.find { it.isSelected }?.value ?: Target.All

    sealed interface Target {
        object All : Target
        data class Checklist(val id: ChecklistId, val name: String) : Target
    }

    companion object {
        /**
         * Starts in LOADING with no options, so target is All until checklists arrive.
         */
        fun default() = ChecklistFilterState(
            checklists = listOf(),
            screenType = ScreenType.LOADING
        )
    }
}
