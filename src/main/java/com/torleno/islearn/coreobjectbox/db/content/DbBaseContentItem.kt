package com.torleno.islearn.coreobjectbox.db.content

import com.torleno.islearn.coreobjectbox.db.downloading.DbLoadingState
import com.torleno.islearn.coreobjectbox.db.downloading.LoadingStateConverter
import io.objectbox.BoxStore
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Id

/**
 * Base of the downloadable content entities: content items, chapters and attachments. An id of 0
 * lets ObjectBox assign a new id on put. The source flags start false and are set by the update
 * that finds the item in the catalog or in the user's content.
 */
open class DbBaseContentItem(
    @Id var id: Long = 0
) {
    @Convert(converter = LoadingStateConverter::class, dbType = Int::class)
    var uiLoadingState: DbLoadingState = DbLoadingState.IDLE
    @Convert(converter = LoadingStateConverter::class, dbType = Int::class)
    var loadingState: DbLoadingState = DbLoadingState.IDLE
    var loadedBytes: Long = 0
    var totalBytes: Long = 0
    var catalogContent: Boolean = false
    var mainContent: Boolean = false

    /** The store this object was read from or put into; its cursor sets it. */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
}
