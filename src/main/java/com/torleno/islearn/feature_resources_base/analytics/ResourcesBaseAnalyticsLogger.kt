/*
 * Turns resources-feature events into named analytics events and sends them through the core
 * logger's log extension, with parameters added in a builder block. File events carry a type name
 * from typeName(). A download error may also log its throwable as a separate entry. All event
 * names and parameter keys live in the private companion.
 */
package com.torleno.islearn.feature_resources_base.analytics

import com.torleno.islearn.core_analytics.log
import com.torleno.islearn.feature_resources_base.domain.ResourcesItem
import com.torleno.islearn.feature_resources_base.domain.gateway.DownloadProgress
import com.torleno.islearn.feature_resources_base.domain.localFilesStorage.DirectoryPath

internal class ResourcesBaseAnalyticsLogger(
    private val analyticsLogger: com.torleno.islearn.core_analytics.IAnalyticsLogger
) : IAnalyticsLogger {

    override fun onRefreshDirectory(dir: DirectoryPath) {
        analyticsLogger.log(EVENT_NAME_REFRESHED_DIRECTORY) {
            // is_root is true only for DirectoryPath.Root; every other directory logs false.
            putBoolean(ROOT_FLAG, dir == DirectoryPath.Root)
        }
    }

    override fun onDelete(file: ResourcesItem.File) {
        analyticsLogger.log(EVENT_NAME_DELETE_FILE) {
            putString(FILE_TYPE, file.typeName())
        }
    }

    override fun onOpenFile(file: ResourcesItem.File, extension: String?) {
        analyticsLogger.log(EVENT_NAME_OPEN_FILE) {
            putString(FILE_TYPE, file.typeName())
            putLong(FILE_SIZE, file.size)
            // A null extension leaves the parameter out instead of sending an empty value.
            extension?.let {
                putString(FILE_EXTENSION, it)
            }
        }
    }

    override fun onOpenLink() {
        analyticsLogger.log(EVENT_NAME_OPEN_LINK)
    }

    override fun onOpenDirectory() {
        analyticsLogger.log(EVENT_NAME_OPEN_DIRECTORY)
    }

    override fun onDownloadError(error: DownloadProgress.Error) {
        analyticsLogger.log(EVENT_NAME_DOWNLOAD_ERROR) {
            // The duration is added only when the error carries an estimate, while the type is
            // always sent.
            error.estimatedMillis?.let {
                putLong(
                    DURATION_MILLIS,
                    it
                )
            }
            putString(FILE_TYPE, error.type)
        }
        // The throwable is logged in a second call after the event, so one failure can produce two
        // log entries.
        error.throwable?.let {
            analyticsLogger.log(it)
        }
    }

    override fun onAwaitOpenFile(awaitDurationInMillis: Long) {
        analyticsLogger.log(EVENT_NAME_AWAIT_OPENING_FILE) {
            putLong(DURATION_MILLIS, awaitDurationInMillis)
        }
    }

    /**
     * Every event name starts with isp_kb_. Parameter keys are shared across events; for example,
     * DURATION_MILLIS is used for both download errors and open waits.
     */
    private companion object {
        private const val EVENT_NAME_OPEN_FILE = "isp_kb_file_open"
        private const val EVENT_NAME_DELETE_FILE = "isp_kb_file_deleted"
        private const val EVENT_NAME_REFRESHED_DIRECTORY = "isp_kb_refreshed"
        private const val EVENT_NAME_OPEN_LINK = "isp_kb_link_open"
        private const val EVENT_NAME_OPEN_DIRECTORY = "isp_kb_directory_open"
        private const val EVENT_NAME_DOWNLOAD_ERROR = "isp_kb_download_error"
        private const val EVENT_NAME_AWAIT_OPENING_FILE = "isp_kb_open_dialog_await_time"

        private const val DURATION_MILLIS = "duration_in_millis"
        private const val FILE_TYPE = "type"
        private const val FILE_SIZE = "size"
        private const val FILE_EXTENSION = "extension"
        private const val ROOT_FLAG = "is_root"
    }
}
