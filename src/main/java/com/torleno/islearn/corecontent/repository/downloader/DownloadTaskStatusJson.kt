/*
 * Integer codes for a download task's status: 1 in progress, 0 waiting.
 */
package com.torleno.islearn.corecontent.repository.downloader

object DownloadTaskStatusJson {
    const val IN_PROGRESS = 1
    const val WAITING = 0
}
