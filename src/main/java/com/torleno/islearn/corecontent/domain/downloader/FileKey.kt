package com.torleno.islearn.corecontent.domain.downloader

import com.torleno.islearn.coredomain.model.consts.FileType

/**
 * Data class equality makes equal type and id interchangeable as map keys.
 */
data class FileKey(val fileType: FileType, val fileId: Long)
