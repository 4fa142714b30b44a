package com.torleno.islearn.coreobjectbox.db.downloading

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * Ties a download (the child) to the download that started it (the parent).
 */
@Entity
class DbDownloadLink(
    @Id var id: Long = 0,
    @Convert(converter = ItemTypeConverter::class, dbType = Int::class)
    var parentType: DbItemType = DbItemType.UNDEFINED,
    var parentId: Long = -1,
    @Convert(converter = ItemTypeConverter::class, dbType = Int::class)
    var childType: DbItemType = DbItemType.UNDEFINED,
    var childId: Long = -1,
    var active: Int = 0
)
