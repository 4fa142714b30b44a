package com.torleno.islearn.core_ui_kit.designSystem.popupMenu

import com.torleno.islearn.core_ui_kit.databinding.ItemPopupMenuDividerBinding

internal class PopupMenuDividerViewHolder(private val binding: ItemPopupMenuDividerBinding) :
    PopupMenuAdapter.ViewHolder<BasePopupMenuItem>(binding.root) {
    /**
     * The item is ignored, so every divider renders the same.
     */
    override fun bind(item: BasePopupMenuItem) {
        // Consumes clicks so the divider is not handled as a menu item click
        binding.root.setOnClickListener { }
    }
}
