package com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.workspace

import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbWorkspacePlaceholderBinding
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.KbItem

/** A workspace card's place while the workspaces load; it shows nothing of an item. */
internal class WorkspacePlaceholderViewHolder(binding: ItemKbWorkspacePlaceholderBinding) : WorkspaceViewHolder(binding.root) {
    override fun bind(item: KbItem) = Unit
}
