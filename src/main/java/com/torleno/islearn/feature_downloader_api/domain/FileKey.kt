package com.torleno.islearn.feature_downloader_api.domain

import com.torleno.islearn.coredomain.model.consts.FileType

/**
 * Identifies a file by its type together with its numeric id, and equality compares both.
 */
data class FileKey(val fileType: FileType, val fileId: Long)
