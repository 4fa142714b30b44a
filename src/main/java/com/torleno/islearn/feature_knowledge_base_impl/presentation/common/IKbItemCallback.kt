package com.torleno.islearn.feature_knowledge_base_impl.presentation.common

import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderId
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialId
import com.torleno.islearn.feature_knowledge_base_impl.presentation.WorkspaceDesignUISettings
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.FolderMode

/**
 * What the knowledge base's lists report when an item is tapped; a list without folders need not
 * handle them.
 */
interface IKbItemCallback {
    fun onFolderClick(
        id: FolderId,
        folderName: String,
        folderDescription: String?,
        settings: WorkspaceDesignUISettings?,
        folderMode: FolderMode,
    ) = Unit

    fun onMaterialClick(id: MaterialId)

    fun onStopDownloadMaterial(id: MaterialId)
}
