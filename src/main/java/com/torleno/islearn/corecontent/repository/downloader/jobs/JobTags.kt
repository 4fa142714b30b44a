/*
 * Short tag string that marks content download jobs in the queue.
 */
package com.torleno.islearn.corecontent.repository.downloader.jobs

object JobTags {
    const val CONTENT_DOWNLOAD = "cd"
}
