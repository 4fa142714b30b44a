/*
 * Turns knowledge-base events into named analytics events and forwards them to the analytics API's
 * logger, while implementing a local IAnalyticsLogger interface with the same simple name. Events
 * that carry parameters go through logWithArg, whose lambda adds typed key-value pairs. Events
 * without parameters use plain log.
 */
package com.torleno.islearn.feature_knowledge_base_legacy.analytics

import com.torleno.islearn.feature_analytics_api.firebaseAnalytics.logWithArg
import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourcesItem
import com.torleno.islearn.feature_knowledge_base_legacy.domain.localFilesStorage.DirectoryPath

class ResourcesBaseAnalyticsLogger(
    private val analyticsLogger: com.torleno.islearn.feature_analytics_api.IAnalyticsLogger,
) : IAnalyticsLogger {

    override fun onRefreshDirectory(dir: DirectoryPath) {
        analyticsLogger.logWithArg("isp_kb_refreshed") {
            // Only tells the root directory apart from any nested one; the path itself is never
            // sent.
            putBoolean("is_root", dir == DirectoryPath.Root)
        }
    }

    override fun onDelete(file: ResourcesItem.File) {
        analyticsLogger.logWithArg("isp_kb_file_deleted") {
            putString("type", file.typeName())
        }
    }

    override fun onOpenFile(file: ResourcesItem.File, extension: String?) {
        analyticsLogger.logWithArg("isp_kb_file_open") {
            putString("type", file.typeName())
            putLong("size", file.size)
            // A null extension leaves the key out of the event entirely rather than sending an
            // empty value.
            if (extension != null) {
                putString("extension", extension)
            }
        }
    }

    override fun onOpenLink() {
        analyticsLogger.log("isp_kb_link_open")
    }

    override fun onOpenDirectory() {
        analyticsLogger.log("isp_kb_directory_open")
    }

    override fun onAwaitOpenFile(awaitDurationInMillis: Long) {
        analyticsLogger.logWithArg("isp_kb_open_dialog_await_time") {
            putLong("duration_in_millis", awaitDurationInMillis)
        }
    }
}
