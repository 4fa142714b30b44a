/*
 * Shows a loading skeleton that matches the list's appearance: the list placeholder for LIST, the
 * card placeholder for CARD, and neither for any other value. The bound item is not read.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.material

import androidx.core.view.isVisible
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbMaterialPlaceholderBinding
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Appearance
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.KbItem

internal class MaterialPlaceholderViewHolder(
    override val appearance: Appearance,
    private val binding: ItemKbMaterialPlaceholderBinding,
) : MaterialViewHolder(binding.root, appearance) {

    override fun bind(item: KbItem) {
        binding.list.isVisible = appearance == Appearance.LIST
        binding.card.isVisible = appearance == Appearance.CARD
    }
}
