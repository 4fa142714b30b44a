/*
 * Defines the two kinds of more-menu rows, a profile header and menu entries. Each kind passes its
 * own integer type to BaseAdapterItem through the sealed constructor.
 */
package com.torleno.islearn.presentation.moreMenu

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapterItem
import com.torleno.islearn.presentation.mainMenu.state.MenuBadge
import com.torleno.islearn.presentation.mainMenu.state.MenuItemType
import com.torleno.islearn.presentation.mainMenu.state.MenuTooltip

sealed class MoreMenuItem(type: Int) : BaseAdapterItem(type) {
    companion object {
        /**
         * The type codes are PROFILE 0 and MENU 1, and each subclass passes one fixed code.
         */
        const val PROFILE = 0
        const val MENU = 1
    }

    /**
     * Pairs icon and title resource ids with the entry's MenuItemType, badge and tooltip state.
     */
    data class Menu(
        val iconRes: Int,
        val titleRes: Int,
        val menuType: MenuItemType,
        val badge: MenuBadge,
        val tooltip: MenuTooltip
    ) : MoreMenuItem(MENU)

    /**
     * Only name is required, while jobTitle and avatarUrl may be null.
     */
    data class Profile(
        val name: String,
        val jobTitle: String?,
        val avatarUrl: String?,
    ) : MoreMenuItem(PROFILE)

}
