/*
 * Names which fields of a profile row or a menu row changed, split by row kind.
 */
package com.torleno.islearn.ui.moreMenu.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiff

sealed interface MenuDiff : BaseDiff {
    enum class Profile : MenuDiff {
        NAME,
        JOB_TITLE,
        AVATAR,
    }

    enum class Menu : MenuDiff {
        ICON,
        TITLE,
        BADGE,
        TOOLTIP,
    }
}
