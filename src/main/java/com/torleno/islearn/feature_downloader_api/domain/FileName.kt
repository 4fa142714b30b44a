package com.torleno.islearn.feature_downloader_api.domain

data class FileName(val dirPath: String, val fileName: String) {
    /**
     * Joins the two parts with a slash, so dirPath "/data" and fileName "x.pdf" give
     * "/data/x.pdf".
     */
    override fun toString() = "$dirPath/$fileName"
}
