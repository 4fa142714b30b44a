/*
 * Identifies a directory either as the root or by a resource id.
 */
package com.torleno.islearn.feature_resources_base.domain.localFilesStorage

import com.torleno.islearn.feature_resources_base.domain.ResourceId

sealed class DirectoryPath {
    object Root : DirectoryPath()
    data class WithId(val id: ResourceId) : DirectoryPath()
}
