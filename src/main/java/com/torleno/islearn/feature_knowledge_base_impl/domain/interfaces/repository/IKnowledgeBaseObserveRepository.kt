package com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository

import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderContent
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderId
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.IconData
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.KbContent
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialId
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.RecentMaterial
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.StartContent
import kotlinx.coroutines.flow.Flow

/**
 * What the knowledge base keeps on the device, as it changes.
 */
interface IKnowledgeBaseObserveRepository {
    /** Workspaces, recently viewed materials and, when [withBookmarks], the bookmarks. */
    fun observeStartContent(withBookmarks: Boolean): Flow<StartContent>

    fun observeCollectionIcons(): Flow<List<IconData>>

    fun observeRecentMaterials(): Flow<List<RecentMaterial>>

    /** The folder itself, once its details are known. */
    fun observeFolder(id: FolderId): Flow<KbContent.Folder?>

    fun observeFolderContent(id: FolderId): Flow<FolderContent>

    /** Emits only once the material is stored. */
    fun observeMaterial(id: MaterialId): Flow<KbContent.Material>

    /** The materials the user added to the downloads. */
    fun observeDownloadedContent(): Flow<List<KbContent.Material>>

    suspend fun exists(id: String): Boolean
}
