/*
 * Lists each intent the knowledge base main screen can send: refreshing, opening search, a
 * workspace, a material or downloads, stopping a material download, collapsing or expanding the
 * recent-materials and bookmarks sections, going back, and reporting whether the fragment is
 * active.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.knowledgeBase

import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderId
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialId
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.CollapsibilityState
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.FolderMode

sealed interface KnowledgeBaseAction {

    object Refresh : KnowledgeBaseAction
    object OpenSearch : KnowledgeBaseAction
    data class OpenWorkspace(
        val id: FolderId,
        val folderName: String,
        val folderMode: FolderMode,
    ) : KnowledgeBaseAction

    data class OpenMaterial(val id: MaterialId) : KnowledgeBaseAction
    data class StopDownloadMaterial(val id: MaterialId) : KnowledgeBaseAction
    /**
     * The optional state lets the sender force a collapsibility value. If it is passed on to the
     * preparer's toggle methods as null, the stored state is flipped instead of set.
     */
    data class ToggleRecentMaterials(
        val state: CollapsibilityState? = null,
    ) : KnowledgeBaseAction

    data class ToggleBookmarks(
        val state: CollapsibilityState? = null,
    ) : KnowledgeBaseAction

    object OpenDownloads : KnowledgeBaseAction

    object Back : KnowledgeBaseAction

    data class SetFragmentActive(
        val isActive: Boolean,
    ) : KnowledgeBaseAction
}
