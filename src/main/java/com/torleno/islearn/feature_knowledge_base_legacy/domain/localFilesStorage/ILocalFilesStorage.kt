package com.torleno.islearn.feature_knowledge_base_legacy.domain.localFilesStorage

import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourceId
import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourcesItem

/**
 * Where the downloaded files of the resources base lie: one directory per resource.
 */
interface ILocalFilesStorage {
    /** The downloaded file of [file], or null when none is stored. */
    suspend fun getFileFor(file: ResourcesItem.File): ResourceFile?

    /** The directory that [file]'s download goes to, or null when it cannot be made. */
    suspend fun createDirectoryFor(file: ResourcesItem.File): String?
    suspend fun delete(resourceId: ResourceId)
    suspend fun clear()
}
