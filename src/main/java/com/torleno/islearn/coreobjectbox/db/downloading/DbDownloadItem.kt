package com.torleno.islearn.coreobjectbox.db.downloading

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * One download and its progress, for the item of the given type and id.
 */
@Entity
class DbDownloadItem(
    @Id var id: Long = 0,
    @Convert(converter = ItemTypeConverter::class, dbType = Int::class)
    var type: DbItemType = DbItemType.UNDEFINED,
    var itemId: Long = -1,
    var itemLoadedBytes: Long = 0,
    var itemTotalBytes: Long = 0,
    @Convert(converter = DownloadProgressStateConverter::class, dbType = Int::class)
    var downloadProgressState: DbDownloadProgressState = DbDownloadProgressState.BEFORE_START
)
