package com.torleno.islearn.feature_knowledge_base_impl.domain.models

/** A folder on the path to an item, from the workspace's root down. */
data class BreadCrumb(
    val folderId: FolderId,
    val folderName: String,
)
