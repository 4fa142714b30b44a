package com.torleno.islearn.feature_questions_answers_impl.presentation.questionEditor

import com.torleno.islearn.feature_questions_answers_impl.ui.questionEditor.SelectableItem
import com.xwray.groupie.Group

/**
 * The module picker's rows: the whole content first, then each chapter's title and items; the
 * selected row and its position.
 */
class ModulesList(
    var modules: List<Group>,
    var selectedModule: SelectableItem?,
    var selectedModulePosition: Int,
) {
    /**
     * Takes the rows of [other]; a row chosen before stays chosen when [other] still has it.
     */
    fun copyFrom(other: ModulesList) {
        val kept = selectedModule?.let { selected -> other.modules.filterIsInstance<SelectableItem>().find { it.getId() == selected.getId() } }
        modules = other.modules
        if (kept == null) {
            selectedModule = other.selectedModule
            selectedModulePosition = other.selectedModulePosition
        } else {
            other.selectedModule?.isSelected = false
            kept.isSelected = true
            selectedModule = kept
            selectedModulePosition = modules.indexOf(kept)
        }
    }

    companion object {
        fun empty() = ModulesList(emptyList(), null, 0)
    }
}
