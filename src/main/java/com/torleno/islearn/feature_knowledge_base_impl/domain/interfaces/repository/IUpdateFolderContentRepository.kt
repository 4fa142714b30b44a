/*
 * Writes one folder's fetched content, which carries the folder's own id, its icon and its sort
 * type.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository

import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderContent

interface IUpdateFolderContentRepository {
    /** Replaces the folder's subfolders and materials. */
    suspend fun updateFolderContent(content: FolderContent)
}
