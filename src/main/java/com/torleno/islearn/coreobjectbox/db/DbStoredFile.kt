/*
 * ObjectBox data class describing a file record: its directory, name, url, type, size and loading
 * state, with fileId indexed for lookup.
 */
package com.torleno.islearn.coreobjectbox.db

import com.torleno.islearn.coredomain.model.consts.FileType
import com.torleno.islearn.coredomain.model.consts.LoadingState
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index

/**
 * As a data class, equals and copy cover every constructor field, including id, but not the
 * computed filePath.
 */
@Entity
data class DbStoredFile(
    @Id var id: Long = 0,
    @Index
    var fileId: Long? = null,
    var fileDir: String = "",
    var fileName: String = "",
    var url: String = "",
    var fileType: Int = FileType.UNDEFINED.value,
    var fileSize: Long = 0,
    var loadingState: Int = LoadingState.IDLE.value,
    var loadingProgress: Int = 0
) {
    /**
     * This is plain concatenation, so fileDir needs a trailing separator; for example "docs/" and
     * "a.pdf" give "docs/a.pdf".
     */
    val filePath: String
        get() = "$fileDir$fileName"
}
