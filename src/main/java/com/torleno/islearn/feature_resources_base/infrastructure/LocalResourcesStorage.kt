package com.torleno.islearn.feature_resources_base.infrastructure

import com.torleno.islearn.feature_resources_base.domain.ResourceId
import com.torleno.islearn.feature_resources_base.domain.ResourcesItem
import com.torleno.islearn.feature_resources_base.domain.localFilesStorage.DirectoryPath

private val ResourcesItem.Directory.serverId: String
    get() = id.serverId

// The root directory is addressed on the server by an empty id
private val DirectoryPath.serverId: String
    get() = when (this) {
        DirectoryPath.Root -> ""
        is DirectoryPath.WithId -> id.value
    }

/**
 * Reverses DirectoryPath.serverId: an empty string maps back to Root, and any other string becomes
 * WithId.
 */
private fun String.asPath(): DirectoryPath = if (isEmpty()) {
    DirectoryPath.Root
} else {
    DirectoryPath.WithId(ResourceId(this))
}
