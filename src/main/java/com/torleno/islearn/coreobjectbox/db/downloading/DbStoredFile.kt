package com.torleno.islearn.coreobjectbox.db.downloading

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A file kept on the device for a certificate, content or attachment, and its download state.
 */
@Entity
data class DbStoredFile(
    @Id var id: Long = 0,
    var fileId: Long? = null,
    var fileDir: String = "",
    var fileName: String = "",
    var url: String = "",
    @Convert(converter = FileTypeConverter::class, dbType = Int::class)
    var fileType: DbFileType = DbFileType.UNDEFINED,
    var fileSize: Long = 0,
    @Convert(converter = LoadingStateConverter::class, dbType = Int::class)
    var loadingState: DbLoadingState = DbLoadingState.IDLE,
    var loadingProgress: Int = 0
) {
    /**
     * There is no separator between the two parts, so fileDir must end with one: "cache/" plus
     * "a.pdf" gives "cache/a.pdf".
     */
    val filePath: String
        get() = "$fileDir$fileName"
}
