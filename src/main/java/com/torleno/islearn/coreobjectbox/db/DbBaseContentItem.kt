/*
 * Open ObjectBox entity base that holds the id and the loading and byte-progress fields shared by
 * content entities such as DbAttachment.
 */
package com.torleno.islearn.coreobjectbox.db

import com.torleno.islearn.coredomain.model.consts.LoadingState
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
open class DbBaseContentItem(
    @Id var id: Long = 0
) {
    /**
     * Both states start at LoadingState.IDLE's stored int value.
     */
    var uiLoadingState: Int = LoadingState.IDLE.value
    var loadingState: Int = LoadingState.IDLE.value
    var loadedBytes: Long = 0
    var totalBytes: Long = 0
    var catalogContent: Boolean = false
    var mainContent: Boolean = true
}
