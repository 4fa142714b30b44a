package com.torleno.islearn.corecontent.repository.downloader

/**
 * Describes one file to fetch: source url, target directory, name and tag.
 */
internal data class DownloadFileData(
    val url: String,
    val dirPath: String,
    val fileName: String,
    val tag : String,
)
