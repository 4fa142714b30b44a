/*
 * Compares two versions of a more-menu item and lists the fields that differ as MenuDiff values,
 * which the view holders then apply one at a time.
 */
package com.torleno.islearn.ui.moreMenu.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiffUnit
import com.torleno.islearn.presentation.moreMenu.MoreMenuItem

object MenuDiffUtil : BaseDiffUnit<MoreMenuItem, MenuDiff>() {
    override fun getDiff(oldItem: MoreMenuItem, newItem: MoreMenuItem): List<MenuDiff> {
        val diff = mutableListOf<MenuDiff>()

        // Both must be profiles. Each differing field adds one entry in the order avatar, name,
        // job title, so a changed name and avatar give [AVATAR, NAME].
        if (oldItem is MoreMenuItem.Profile && newItem is MoreMenuItem.Profile) {
            if (oldItem.avatarUrl != newItem.avatarUrl) {
                diff.add(MenuDiff.Profile.AVATAR)
            }

            if (oldItem.name != newItem.name) {
                diff.add(MenuDiff.Profile.NAME)
            }

            if (oldItem.jobTitle != newItem.jobTitle) {
                diff.add(MenuDiff.Profile.JOB_TITLE)
            }

            return diff
        }

        if (oldItem is MoreMenuItem.Menu && newItem is MoreMenuItem.Menu) {
            if (oldItem.titleRes != newItem.titleRes) {
                diff.add(MenuDiff.Menu.TITLE)
            }

            if (oldItem.iconRes != newItem.iconRes) {
                diff.add(MenuDiff.Menu.ICON)
            }

            if (oldItem.badge != newItem.badge) {
                diff.add(MenuDiff.Menu.BADGE)
            }

            if (oldItem.tooltip != newItem.tooltip) {
                diff.add(MenuDiff.Menu.TOOLTIP)
            }

            return diff
        }

        // Mixed kinds, such as a profile against a menu, reach here and yield an empty list.
        return diff
    }
}
