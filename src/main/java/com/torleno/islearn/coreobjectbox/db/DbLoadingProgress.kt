/*
 * ObjectBox entity that records the loading states and byte progress of one item, identified by
 * its item type and item id.
 */
package com.torleno.islearn.coreobjectbox.db

import com.torleno.islearn.coredomain.model.ItemType
import com.torleno.islearn.coredomain.model.consts.LoadingState
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index

/**
 * Only itemId is indexed for lookups by item, not itemType; the defaults are the undefined type
 * and -1.
 */
@Entity
class DbLoadingProgress(
    @Id var id: Long = 0,
    var itemType: Int = ItemType.UNDEFINED.value,
    @Index var itemId: Long = -1,
    var uiLoadingState: Int = LoadingState.IDLE.value,
    var loadingState: Int = LoadingState.IDLE.value,
    var loadedBytes: Long = 0,
    var totalBytes: Long = 0
)
