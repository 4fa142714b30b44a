package com.torleno.islearn.feature_knowledge_base_legacy.domain.localFilesStorage

/**
 * A downloaded file on the device: its name, extension and the directory it lies in.
 */
data class ResourceFile(
    val name: String,
    val extension: String,
    val directoryPath: String,
)
