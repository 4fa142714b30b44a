/*
 * Renders one menu row of the more menu. A full bind sets the icon, title, badge and click
 * handler, while a partial bind redraws only the field named by a MenuDiff. Items that are not
 * MoreMenuItem.Menu leave the views untouched, and a click forwards the row's menu type to the
 * constructor callback.
 */
package com.torleno.islearn.ui.moreMenu.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.torleno.islearn.core_ui_kit.databinding.ItemMenuBinding
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.presentation.mainMenu.state.MenuBadge
import com.torleno.islearn.presentation.mainMenu.state.MenuItemType
import com.torleno.islearn.presentation.moreMenu.MoreMenuItem
import com.torleno.islearn.utils.BadgeValueHelper

class MenuViewHolder(
    private val binding: ItemMenuBinding,
    private val onMenuItemClick: (MenuItemType) -> Unit,
) : BaseAdapter.ViewHolder<MoreMenuItem, MenuDiff>(binding.root) {
    override fun bind(item: MoreMenuItem) {
        // Profile items are skipped silently, so this holder keeps whatever it showed before.
        if (item !is MoreMenuItem.Menu) return
        binding.run {
            setIcon(this, item.iconRes)
            setTitle(this, item.titleRes)
            setBadge(this, item.badge)
            root.setOnClickListener { onMenuItemClick(item.menuType) }
        }
    }

    override fun bind(item: MoreMenuItem, diff: MenuDiff) {
        if (item !is MoreMenuItem.Menu) return
        binding.run {
            // Only TITLE, ICON and BADGE redraw anything. TOOLTIP and any profile diff fall
            // through to no action.
            when (diff) {
                MenuDiff.Menu.TITLE -> setTitle(this, item.titleRes)
                MenuDiff.Menu.ICON -> setIcon(this, item.iconRes)
                MenuDiff.Menu.BADGE -> setBadge(this, item.badge)
                else -> Unit
            }
            // The listener is rebound on every partial bind so that a click reports the menu type
            // of the newest item, not a stale one.
            root.setOnClickListener { onMenuItemClick(item.menuType) }
        }
    }

    private fun setIcon(
        binding: ItemMenuBinding,
        @DrawableRes iconRes: Int,
    ) {
        binding.menuIcon.setImageResource(iconRes)
    }

    private fun setTitle(
        binding: ItemMenuBinding,
        @StringRes titleRes: Int,
    ) {
        binding.menuTitle.setText(titleRes)
    }

    private fun setBadge(
        binding: ItemMenuBinding,
        badge: MenuBadge,
    ) = binding.run {
        // Each state sets both badge views, so switching from counter to dot or to hidden never
        // leaves the old view showing.
        when (badge) {
            MenuBadge.Hidden -> {
                badgeCounterTextView.gone()
                badgeDotTextView.gone()
            }

            MenuBadge.VisibleDot -> {
                badgeCounterTextView.gone()
                badgeDotTextView.visible()
            }

            is MenuBadge.VisibleCounter -> {
                badgeCounterTextView.visible()
                badgeDotTextView.gone()
                BadgeValueHelper.setValue(badgeCounterTextView, badge.value)
            }
        }
    }
}
