package com.torleno.islearn.coreobjectbox.db

import com.torleno.islearn.coredomain.model.consts.DownloadProgressState
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

// Информация об одной закачке и ее прогрессе
@Entity
class DbDownloadItem(
    @Id var id: Long = 0,
    var type: Int = 0,
    var itemId: Long = -1,
    var itemLoadedBytes: Long = 0,
    var itemTotalBytes: Long = 0,
    var downloadProgressState: Int = DownloadProgressState.BEFORE_START.value
)
