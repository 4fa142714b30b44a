package com.torleno.islearn.feature_knowledge_base_impl.domain.models

/** A folder's subfolders and materials, its icon and how the portal orders them. */
data class FolderContent(
    val id: FolderId,
    val folders: List<KbContent.Folder>,
    val materials: List<KbContent.Material>,
    val icon: FolderIcon,
    val serverSortType: ServerSortType,
)
