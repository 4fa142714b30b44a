/*
 * Identifies a stored file by its numeric id and file type.
 */
package com.torleno.islearn.play.domain

import com.torleno.islearn.coredomain.model.consts.FileType

data class StoredFileIdx(
    val fileId: Long,
    val type: FileType
)
