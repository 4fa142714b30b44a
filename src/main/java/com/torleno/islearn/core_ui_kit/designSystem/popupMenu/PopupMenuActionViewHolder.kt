/*
 * Fills an action row's start icon, end icon and text from an Action item, and leaves the row
 * unchanged for any other item type.
 */
package com.torleno.islearn.core_ui_kit.designSystem.popupMenu

import android.widget.ImageView
import androidx.core.view.isInvisible
import com.torleno.islearn.core_ui_kit.databinding.ItemPopupMenuActionBinding
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.setTint

internal class PopupMenuActionViewHolder(private val binding: ItemPopupMenuActionBinding) :
    PopupMenuAdapter.ViewHolder<BasePopupMenuItem>(binding.root) {

    override fun bind(item: BasePopupMenuItem) {
        (item as? BasePopupMenuItem.Action<*>)
            ?.let { action ->
                binding.startIcon.setIcon(action.startIcon)
                binding.endIcon.setIcon(action.endIcon)
                binding.action.setText(action.actionRes)
            }
    }

    private fun ImageView.setIcon(iconState: BasePopupMenuItem.IconState?) {
        // A null state removes the icon from layout. A state with isVisible false still keeps the
        // icon's space and loads its image and tint, but hides it.
        if (iconState == null) gone() else {
            isInvisible = !iconState.isVisible
            setImageResource(iconState.resource)
            setTint(iconState.tint)
        }
    }
}
