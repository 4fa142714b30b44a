/*
 * Defines every input the folder screen can send as one sealed hierarchy, so a when over it can be
 * checked for exhaustiveness. Data classes carry the ids, names or flags a step needs. Objects are
 * commands without arguments.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.folder

import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderId
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialId
import com.torleno.islearn.feature_knowledge_base_impl.presentation.WorkspaceDesignUISettings

sealed interface FolderAction {

    /**
     * Carries the folder's id, name and mode. The description and design settings may be null.
     */
    data class Init(
        val id: FolderId,
        val folderName: String,
        val folderDescription: String?,
        val settings : WorkspaceDesignUISettings?,
        val folderMode: FolderMode) : FolderAction

    data class SetFragmentActive(val isActive: Boolean) : FolderAction

    object Refresh : FolderAction

    object OpenMenu : FolderAction

    object Back : FolderAction

    object OpenSearch : FolderAction

    /**
     * The caller supplies the mode that the opened folder should use.
     */
    data class OpenFolder(val id: FolderId, val folderName: String,
                          val folderMode: FolderMode) : FolderAction

    data class OpenMaterial(val id: MaterialId) : FolderAction

    data class StopDownloadMaterial(val id: MaterialId) : FolderAction

    /**
     * folderId defaults to null, so a menu action can be sent without naming a folder.
     */
    data class ExecuteMenuAction(
        val action: MenuAction,
        val folderId: FolderId? = null
    ) : FolderAction
}
