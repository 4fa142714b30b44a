/*
 * Pairs a resource id with its directory path; as a data class, it compares and hashes by both
 * values.
 */
package com.torleno.islearn.feature_resources_base.domain.gateway

import com.torleno.islearn.feature_resources_base.domain.ResourceId
import com.torleno.islearn.feature_resources_base.domain.localFilesStorage.DirectoryPath

data class ResourcePath(
    val resourceId: ResourceId,
    val path: DirectoryPath,
)
