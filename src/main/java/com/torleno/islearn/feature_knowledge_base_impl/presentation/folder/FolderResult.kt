/*
 * Defines the closed set of result values for the folder presentation code, each carrying the data
 * for a single kind of update, such as folder content, refresh flag, sort settings, toolbar state
 * or share link. Handlers can match the variants by type and read the payload.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.folder

import com.torleno.islearn.feature_knowledge_base_impl.domain.models.AccountKnowledgeBaseSettings
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Appearance
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderContent
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderId
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.IconData
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.ServerSortType
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.Screen

/**
 * Being sealed, a `when` over FolderResult can cover all variants without an else branch, so
 * adding a variant makes such matches fail to compile until handled.
 */
sealed interface FolderResult {

    /**
     * Content and its icons travel together in one value.
     */
    data class UpdateFolderContent(val content: FolderContent, val icons: List<IconData>) :
        FolderResult

    data class SetRefreshing(val isRefreshing: Boolean) : FolderResult

    data class SetFolderMode(val folderMode: FolderMode) : FolderResult

    data class SetToolbarState(val state: ToolbarState) : FolderResult

    data class SetAccountKnowledgeBaseSettings(val settings: AccountKnowledgeBaseSettings) :
        FolderResult

    data class SetInitialFolderId(val id: FolderId) : FolderResult

    data class SetSortType(val sortType: SortType) : FolderResult

    data class SetServerSortState(val serverSortType: ServerSortType) : FolderResult

    data class SetScreen(val screen: Screen) : FolderResult

    /**
     * A singleton object with no payload, so every use refers to the same instance.
     */
    object SetPlaceholders : FolderResult

    data class SetShareLink(val link: String) : FolderResult

    data class SetFolderType(val folderType: FolderType) : FolderResult

    data class SetAppearance(val appearance: Appearance) : FolderResult
}
