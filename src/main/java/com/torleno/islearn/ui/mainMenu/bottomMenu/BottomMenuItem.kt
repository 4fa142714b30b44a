/*
 * Describes one bottom menu entry by type, badge and selection; as a data class, equality compares
 * all three.
 */
package com.torleno.islearn.ui.mainMenu.bottomMenu

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapterItem
import com.torleno.islearn.presentation.mainMenu.state.MenuBadge
import com.torleno.islearn.presentation.mainMenu.state.MenuItemType

data class BottomMenuItem(
    val menuType: MenuItemType,
    val badge: MenuBadge,
    val isSelected: Boolean,
) : BaseAdapterItem(0)
