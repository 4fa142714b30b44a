/*
 * Declares the analytics events of the resources feature: directory refresh and open, file delete
 * and open, link open, download errors, and how long opening a file was awaited.
 */
package com.torleno.islearn.feature_resources_base.analytics

import com.torleno.islearn.feature_resources_base.domain.ResourcesItem
import com.torleno.islearn.feature_resources_base.domain.gateway.DownloadProgress
import com.torleno.islearn.feature_resources_base.domain.localFilesStorage.DirectoryPath

interface IAnalyticsLogger {

    fun onRefreshDirectory(dir: DirectoryPath)

    fun onDelete(file: ResourcesItem.File)

    fun onOpenFile(file: ResourcesItem.File, extension: String?)

    fun onOpenLink()

    fun onOpenDirectory()

    fun onDownloadError(error: DownloadProgress.Error)

    fun onAwaitOpenFile(awaitDurationInMillis: Long)
}
