/*
 * Groups a resource id with a ResourceDirectory as one value.
 */
package com.torleno.islearn.feature_resources_base.infrastructure

import com.torleno.islearn.feature_resources_base.domain.ResourceId
import com.torleno.islearn.feature_resources_base.domain.localFilesStorage.ResourceDirectory

class DownloadProperties(
    val resourceId: ResourceId,
    val directory: ResourceDirectory
)
