/*
 * ObjectBox entity for one material download, indexed on materialId; ObjectBox assigns the id when
 * it is 0, and a new record defaults to STARTED, progress 0 and hidden.
 */
package com.torleno.islearn.coreobjectbox.db.knowledgeBase

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import org.threeten.bp.ZonedDateTime

@Entity
data class DbMaterialDownload(
    @Id
    var id: Long = 0,
    @Index
    var materialId: String = "",
    var filePath: String = "",
    var downloadedState: DbDownloadState = DbDownloadState.STARTED,
    var downloadedProgress: Int = 0,
    var isHidden: Boolean = true,
    var downloadId: Long = 0,
    var createdAt: ZonedDateTime? = null,
)
