package com.torleno.islearn.feature_knowledge_base_legacy.domain.localFilesStorage

import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourceId

/**
 * Root is the top directory; WithId addresses a directory by its server id.
 */
sealed class DirectoryPath {
    object Root : DirectoryPath()
    data class WithId(val id: ResourceId) : DirectoryPath()

    /** The server id the directory is stored under; the root's is empty. */
    val serverId: String
        get() = when (this) {
            Root -> ""
            is WithId -> id.value
        }
}
