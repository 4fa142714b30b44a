/*
 * Tells the shared adapter which old and new rows are the same entity, then which Diff payloads
 * describe their changes. areItemsTheSame pairs rows first; getDiff then runs on matched pairs to
 * build payloads that view holders receive through bind(item, diff).
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiffUnit
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.KbItem

class KnowledgeBaseDiffUtil : BaseDiffUnit<KbItem, Diff>() {

    /**
     * Workspace, material and folder items match by id alone, so a renamed item is updated in
     * place rather than replaced. Any two EmptySpace dividers match, as do any two Stroke
     * dividers, even when other fields differ. Those differences then reach getDiff as
     * Diff.Divider.
     */
    override fun areItemsTheSame(oldItem: KbItem, newItem: KbItem): Boolean {
        return when {
            oldItem is KbItem.Workspace.Item && newItem is KbItem.Workspace.Item -> oldItem.id == newItem.id
            oldItem is KbItem.Material.Item && newItem is KbItem.Material.Item -> oldItem.id == newItem.id
            oldItem is KbItem.Folder.Item && newItem is KbItem.Folder.Item -> oldItem.id == newItem.id
            (oldItem is KbItem.Divider.EmptySpace && newItem is KbItem.Divider.EmptySpace)
                    || (oldItem is KbItem.Divider.Stroke && newItem is KbItem.Divider.Stroke) -> true
            else -> super.areItemsTheSame(oldItem, newItem)
        }
    }

    /**
     * Returns an empty list when nothing tracked differs or the two items are of unrelated kinds.
     * For example, a material whose title and thumbnail changed yields [TITLE, THUMBNAIL], in the
     * order the checks run rather than enum order.
     */
    override fun getDiff(oldItem: KbItem, newItem: KbItem): List<Diff> {
        val diff = mutableListOf<Diff>()

        if (oldItem is KbItem.Divider && newItem is KbItem.Divider) {
            if (oldItem != newItem) diff.add(Diff.Divider)
        }

        if (oldItem is KbItem.Title && newItem is KbItem.Title) {
            if (oldItem != newItem) diff.add(Diff.Title)
        }

        // Compares any KbItem.Folder subtype by whole-value equality, not only Folder.Item.
        if (oldItem is KbItem.Folder && newItem is KbItem.Folder) {
            if (oldItem != newItem) diff.add(Diff.Folder)
        }

        if (oldItem is KbItem.Material.Item && newItem is KbItem.Material.Item) {
            if (oldItem.title != newItem.title) diff.add(Diff.Material.TITLE)
            if (oldItem.subtitle != newItem.subtitle) diff.add(Diff.Material.SUBTITLE)
            if (oldItem.downloadingState != newItem.downloadingState) diff.add(Diff.Material.DOWNLOADING_STATE)
            if (oldItem.materialType != newItem.materialType) diff.add(Diff.Material.TYPE)
            if (oldItem.thumbnailUrl != newItem.thumbnailUrl) diff.add(Diff.Material.THUMBNAIL)
            // Either highlight field changing produces a single SEARCH_HIGHLIGHTS entry.
            if (oldItem.contentSearchHighlight != newItem.contentSearchHighlight ||
                oldItem.descriptionSearchHighlight != newItem.descriptionSearchHighlight
            ) diff.add(Diff.Material.SEARCH_HIGHLIGHTS)
            if (oldItem.titleMode != newItem.titleMode) diff.add(Diff.Material.TITLE_MODE)
        }

        if (oldItem is KbItem.Workspace.Item && newItem is KbItem.Workspace.Item) {
            if (oldItem.name != newItem.name) diff.add(Diff.Workspace.NAME)
            if (oldItem.subtitle != newItem.subtitle) diff.add(Diff.Workspace.SUBTITLE)
            if (oldItem.materialsCount != newItem.materialsCount) diff.add(Diff.Workspace.MATERIALS_COUNT)
            // A change in settings is reported as DESIGN.
            if (oldItem.settings != newItem.settings) diff.add(Diff.Workspace.DESIGN)
            if (oldItem.titleMode != newItem.titleMode) diff.add(Diff.Workspace.TITLE_MODE)
            if (oldItem.descriptionSearchHighlight != newItem.descriptionSearchHighlight) diff.add(Diff.Workspace.SEARCH_HIGHLIGHTS)
        }

        return diff
    }
}
