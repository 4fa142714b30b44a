/*
 * Shows a placeholder folder entry whose list or card variant follows the holder's appearance, not
 * the bound item.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.folder

import android.view.View

import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbFolderPlaceholderBinding
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Appearance
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.KbItem

internal class FolderPlaceholderViewHolder(
    override val appearance: Appearance,
    private val binding: ItemKbFolderPlaceholderBinding,
) : FolderViewHolder(binding.root, appearance) {

    /**
     * The item is unused: LIST shows only the list variant, CARD only the card, and any other
     * value hides both.
     */
    override fun bind(item: KbItem) {
        binding.list.visibility = if (appearance == Appearance.LIST) View.VISIBLE else View.GONE
        binding.card.visibility = if (appearance == Appearance.CARD) View.VISIBLE else View.GONE
    }
}
