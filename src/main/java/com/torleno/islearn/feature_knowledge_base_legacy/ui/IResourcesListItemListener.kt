package com.torleno.islearn.feature_knowledge_base_legacy.ui

import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourceId
import com.torleno.islearn.feature_knowledge_base_legacy.domain.localFilesStorage.DirectoryPath

/**
 * What a row of the resources list asks for when tapped; [fileId] is the file's download.
 */
interface IResourcesListItemListener {
    fun openResource(resourceId: ResourceId)
    fun openDirectory(path: DirectoryPath)
    fun startDownload(resourceId: ResourceId, needAutoOpen: Boolean)
    fun stopDownload(resourceId: ResourceId, fileId: Long)
    fun delete(resourceId: ResourceId, fileId: Long)
}
