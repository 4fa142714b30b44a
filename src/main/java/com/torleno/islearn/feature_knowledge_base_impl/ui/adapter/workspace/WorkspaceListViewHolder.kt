/*
 * Binds one workspace row in a list: title, subtitle, first-character badge, title line limit,
 * description search highlight and a click that opens the workspace. A full bind sets every part.
 * A payload bind refreshes only the part named by a Diff.Workspace value. Both paths reinstall the
 * click listener so it always carries the latest item.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.workspace

import androidx.core.view.isVisible
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbWorkspaceListBinding
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Appearance
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderId
import com.torleno.islearn.feature_knowledge_base_impl.presentation.WorkspaceDesignUISettings
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.KbItem
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.FolderMode
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.Diff

internal class WorkspaceListViewHolder(
    private val binding: ItemKbWorkspaceListBinding,
    private val onClick: (
        folderId: FolderId,
        folderName: String,
        folderdescription: String?,
        settings: WorkspaceDesignUISettings,
        mode: FolderMode
    ) -> Unit,
    val appearance: Appearance = Appearance.LIST
) : WorkspaceViewHolder(root = binding.root) {
    override fun bind(item: KbItem) {
        // Items other than KbItem.Workspace.Item are ignored.
        val workspace = item as? KbItem.Workspace.Item ?: return
        setName(workspace)
        setSubtitle(workspace)
        setDesign(workspace)
        setTitleMode(workspace)
        setListeners(workspace)
        setSearchHighlights(workspace)
    }

    /**
     * A payload that is not Diff.Workspace returns early, and a Workspace value outside the listed
     * cases refreshes no view.
     */
    override fun bind(item: KbItem, diff: Diff) {
        val workspace = item as? KbItem.Workspace.Item ?: return
        val workspaceDiff = diff as? Diff.Workspace ?: return
        when (workspaceDiff) {
            Diff.Workspace.NAME -> setName(workspace)
            Diff.Workspace.SUBTITLE -> setSubtitle(workspace)
            Diff.Workspace.DESIGN -> setDesign(workspace)
            Diff.Workspace.TITLE_MODE -> setTitleMode(workspace)
            Diff.Workspace.SEARCH_HIGHLIGHTS -> setSearchHighlights(workspace)
            else -> Unit
        }
        // Runs on every payload bind because the click lambda captures the item; without it, a
        // click would report the previous folder id, name or settings.
        setListeners(workspace)
    }

    /**
     * SINGLE_LINE caps the title at 1 line; every other mode uses Int.MAX_VALUE, so the title
     * wraps without a limit.
     */
    private fun setTitleMode(item: KbItem.Workspace.Item) {
        binding.title.maxLines = when (item.titleMode) {
            KbItem.TitleMode.SINGLE_LINE -> 1
            else -> Int.MAX_VALUE
        }
    }

    private fun setName(item: KbItem.Workspace.Item) {
        binding.title.text = item.name
    }

    private fun setSubtitle(item: KbItem.Workspace.Item) {
        binding.subtitle.text = item.subtitle
    }

    private fun setDesign(item: KbItem.Workspace.Item) {
        binding.firstChar.setDesign(
            item = item,
            withStroke = false
        )
    }

    /**
     * A click opens the workspace's root folder in FolderMode.WORKSPACE, passing the name as a
     * String with the description and design settings.
     */
    private fun setListeners(item: KbItem.Workspace.Item) {
        binding.root.onClick {
            this@WorkspaceListViewHolder.onClick(
                item.rootFolderId,
                item.name.toString(),
                item.description,
                item.settings,
                FolderMode.WORKSPACE
            )
        }
    }

    /**
     * The highlight view is visible only when the text is non-null and not blank; "  " hides it.
     * The text is set in either case.
     */
    private fun setSearchHighlights(item: KbItem.Workspace.Item) {
        with(binding) {
            highLightedDescription.isVisible = !item
                .descriptionSearchHighlight
                .isNullOrBlank()
            highLightedDescription.text = item.descriptionSearchHighlight
        }
    }
}
