/*
 * Declares the resources base's analytics calls, plus a helper that names a file's type as a
 * lowercase string.
 */
package com.torleno.islearn.feature_knowledge_base_legacy.analytics

import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourceFileType
import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourcesItem
import com.torleno.islearn.feature_knowledge_base_legacy.domain.localFilesStorage.DirectoryPath

/**
 * The resources base's analytics events.
 */
interface IAnalyticsLogger {
    fun onRefreshDirectory(dir: DirectoryPath)
    fun onDelete(file: ResourcesItem.File)

    /** A null extension is left out of the event. */
    fun onOpenFile(file: ResourcesItem.File, extension: String?)
    fun onOpenLink()
    fun onOpenDirectory()
    fun onAwaitOpenFile(awaitDurationInMillis: Long)
}

/**
 * Covers every ResourceFileType without an else branch, so a new type must be named here before
 * the code compiles.
 */
internal fun ResourcesItem.File.typeName(): String = when (type) {
    ResourceFileType.UNKNOWN -> "unknown"
    ResourceFileType.EXCEL -> "excel"
    ResourceFileType.WORD -> "word"
    ResourceFileType.POWER_POINT -> "power_point"
    ResourceFileType.PDF -> "pdf"
}
