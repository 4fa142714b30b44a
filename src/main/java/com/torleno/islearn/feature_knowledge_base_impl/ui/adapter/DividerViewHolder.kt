/*
 * Lays out one divider row in either of two forms: blank spacing or a visible stroke. Because a
 * recycled view may have shown the other form before, each branch sets the top padding, the
 * margins and the stroke's visibility, and it keeps the left, right and bottom padding it finds.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.adapter

import com.torleno.islearn.core_ui_kit.designSystem.getDp
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.updateMargin
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbDividerBinding
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Appearance
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.KbItem

class DividerViewHolder(
    private val binding: ItemKbDividerBinding
) : BaseAdapter.ViewHolder<KbItem, Diff>(binding.root) {

    override fun bind(item: KbItem) {
        // Items that are not dividers are skipped, leaving the view unchanged.
        if (item !is KbItem.Divider) return

        when (item) {
            is KbItem.Divider.EmptySpace -> {
                binding.root.setPadding(
                    binding.root.paddingLeft,
                    when (item.appearance) {
                        Appearance.CARD -> 32.getDp()
                        Appearance.LIST -> 16.getDp()
                    },
                    binding.root.paddingRight,
                    binding.root.paddingBottom
                )
                // Zeroes the margins that a Stroke binding may have set.
                binding.root.updateMargin(0, 0, 0)
                binding.divider.gone()
            }

            is KbItem.Divider.Stroke -> {
                // Clears any top padding left by an EmptySpace binding before applying the
                // stroke's margins.
                binding.root.setPadding(binding.root.paddingLeft, 0, binding.root.paddingRight, binding.root.paddingBottom)
                binding.root.updateMargin(16.getDp(), 16.getDp(), 16.getDp())
                binding.divider.visible()
            }
        }
    }
}
