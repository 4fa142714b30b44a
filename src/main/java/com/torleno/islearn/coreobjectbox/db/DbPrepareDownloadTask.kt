package com.torleno.islearn.coreobjectbox.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A download being prepared, under the id of the task that prepares it.
 */
@Entity
class DbPrepareDownloadTask(
    @Id var id: Long = 0,
    var taskId: Long = 0,
)
