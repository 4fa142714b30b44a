package com.torleno.islearn.coreobjectbox.db.resourcesBase

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A directory, file or link of the resources base, known by the server's id (unique), in
 * orderInParent order within its parent directory. The root directory has no parent.
 */
@Entity
data class DbResource(
    @Id var id: Long = 0,
    var serverId: String = "",
    var parentServerId: String? = null,
    var orderInParent: Int = 0,
    @Convert(converter = ResourceTypeConverter::class, dbType = Int::class)
    var type: DbResourceType = DbResourceType.UNKNOWN_FILE,
    var title: String = "",
    var creationDateInMillis: Long = 0,
    @Convert(converter = ResourceDownloadStateConverter::class, dbType = Int::class)
    var fileDownloadState: DbResourceDownloadState = DbResourceDownloadState.NOT_STARTED,
    var fileDownloadProgress: Int = 0,
    var fileSize: Long = 0,
    var linkUrl: String? = null,
)
