/*
 * Defines the folder screen's one-off events: two carry data (menu items, a link to share), and
 * the rest are plain signals for bookmark changes and errors.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.folder

import com.torleno.islearn.core_ui_kit.designSystem.popupMenu.BasePopupMenuItem

/**
 * One-off effects of the folder screen.
 */
internal sealed interface FolderEvent {
    data class ShowMenu(val items: List<BasePopupMenuItem>) : FolderEvent
    data class Share(val link: String) : FolderEvent
    object ShowBookmarkAdded : FolderEvent
    object ShowBookmarkRemoved : FolderEvent
    object ShowNoInternetError : FolderEvent
    object ShowServerError : FolderEvent
}
