/*
 * Holds the folder screen's whole display state as one immutable value. It covers the items and
 * screen mode to show, the toolbar contents and the refresh flag. It also holds the settings that
 * shape the popup menu: appearance, both sort types, the share link and the bookmark status.
 * Changes are made by building a new copy, and default() supplies the starting value.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.folder

import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.IAccountKnowledgeBaseSettingsStorage
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.IKnowledgeBaseAppearanceSettingsStorage
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.AccountKnowledgeBaseSettings
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Appearance
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderIcon
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderId
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.ServerSortType
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.KbItem
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.Screen

/**
 * As a data class, equality covers every field, and copy() can change one field while keeping the
 * rest.
 */
data class FolderState(
    val appearance: Appearance,
    val sortType: SortType,
    val items: List<KbItem>,
    val screen: Screen,
    val initialFolderId: FolderId?,
    val toolbarState: ToolbarState,
    val isRefreshing: Boolean,
    val shareLink: String,
    val folderType: FolderType,
    val accountKnowledgeBaseSettings: AccountKnowledgeBaseSettings,
    val folderMode: FolderMode,
    val serverSortType: ServerSortType,
) {
    companion object {
        /**
         * Starting state is card layout, no items, the content screen, and an empty toolbar with
         * its icon hidden. Passed to MenuItemsMapper.map, the blank shareLink drops the Share
         * entry and UNSPECIFIED server sort drops the custom-sort entry.
         */
        fun default(): FolderState = FolderState(
            appearance = Appearance.CARD,
            sortType = IKnowledgeBaseAppearanceSettingsStorage.DEFAULT_SORT_TYPE,
            toolbarState = ToolbarState(
                title = "",
                subtitle = null,
                icon = FolderIcon.Default,
                isIconVisible = false,
                designSettings = null,
            ),
            items = emptyList(),
            screen = Screen.CONTENT,
            initialFolderId = null,
            isRefreshing = false,
            shareLink = "",
            folderType = FolderType.FOLDER_IS_NOT_BOOKMARK,
            accountKnowledgeBaseSettings = IAccountKnowledgeBaseSettingsStorage.DEFAULT_SETTINGS,
            folderMode = FolderMode.WORKSPACE,
            serverSortType = ServerSortType.UNSPECIFIED,
        )
    }
}
