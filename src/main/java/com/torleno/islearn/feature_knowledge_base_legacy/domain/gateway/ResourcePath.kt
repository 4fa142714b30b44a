package com.torleno.islearn.feature_knowledge_base_legacy.domain.gateway

import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourceId
import com.torleno.islearn.feature_knowledge_base_legacy.domain.localFilesStorage.DirectoryPath

/**
 * A resource and the directory path it stands for.
 */
data class ResourcePath(
    val id: ResourceId,
    val parentPath: DirectoryPath,
)
