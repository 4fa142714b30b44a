package com.torleno.islearn.coreobjectbox.db.trainings

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A category of the training catalog.
 */
@Entity
class DbTrainingCategory(
    @Id var id: Long = 0,
    var serverId: String = "",
    var name: String = "",
)
