/*
 * Bundles an item key, a task type and a manual flag into one immutable queue entry.
 */
package com.torleno.islearn.corecontent.repository.downloader

import com.torleno.islearn.corecontent.repository.TaskType
import com.torleno.islearn.coredomain.model.ItemKey

data class DownloadQueueTask(
    val itemKey: ItemKey,
    val taskType: TaskType,
    val manual: Boolean
)
