package com.torleno.islearn.coreobjectbox.db.downloading

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The loading state of an item while it downloads. A row keeps itemId -1 and type UNDEFINED until
 * both are set.
 */
@Entity
class DbLoadingProgress(
    @Id var id: Long = 0,
    @Convert(converter = ItemTypeConverter::class, dbType = Int::class)
    var itemType: DbItemType = DbItemType.UNDEFINED,
    var itemId: Long = -1,
    @Convert(converter = LoadingStateConverter::class, dbType = Int::class)
    var loadingState: DbLoadingState = DbLoadingState.IDLE,
    var loadedBytes: Long = 0,
    var totalBytes: Long = 0
)
