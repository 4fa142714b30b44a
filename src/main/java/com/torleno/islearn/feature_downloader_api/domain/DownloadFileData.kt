/*
 * Source URL, destination directory, file name and tag for one download.
 */
package com.torleno.islearn.feature_downloader_api.domain

data class DownloadFileData(
    val url: String,
    val dirPath: String,
    val fileName: String,
    val tag : String,
)
