package com.torleno.islearn.corecontent.repository.downloader

/**
 * Class describes the state of the downloading object.
 *
 * @property loaded Downloaded size of the object.
 * @property total Total size of the object.
 * @property taskId Id of the download task which is downloading the object.
 */
class DownloadItem(
    val type: DownloadItemType,
    val parentId: Long,
    val itemId: Long,
    var loaded: Long,
    var total: Long,
    var state: Int,
    var taskId: Long)
