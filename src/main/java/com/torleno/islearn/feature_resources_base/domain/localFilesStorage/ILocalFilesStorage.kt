/*
 * Declares suspending operations on the local files of resource file items, keyed by the item or
 * its resource id, plus a full clear.
 */
package com.torleno.islearn.feature_resources_base.domain.localFilesStorage

import com.torleno.islearn.feature_resources_base.domain.ResourceId
import com.torleno.islearn.feature_resources_base.domain.ResourcesItem

interface ILocalFilesStorage {
    suspend fun getFileFor(file: ResourcesItem.File): ResourceFile?
    suspend fun createDirectoryFor(file: ResourcesItem.File): ResourceDirectory
    suspend fun delete(resourceId: ResourceId)
    suspend fun clear()
}
