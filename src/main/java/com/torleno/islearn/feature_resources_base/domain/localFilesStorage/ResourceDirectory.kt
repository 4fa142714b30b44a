/*
 * Holds a directory location as a plain path string.
 */
package com.torleno.islearn.feature_resources_base.domain.localFilesStorage

data class ResourceDirectory(val path: String)
