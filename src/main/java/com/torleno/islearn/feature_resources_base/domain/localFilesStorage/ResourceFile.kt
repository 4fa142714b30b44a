/*
 * Describes a stored file by its name, extension and containing directory path.
 */
package com.torleno.islearn.feature_resources_base.domain.localFilesStorage

data class ResourceFile(
    val name: String,
    val extension: String,
    val directoryPath: String
)
