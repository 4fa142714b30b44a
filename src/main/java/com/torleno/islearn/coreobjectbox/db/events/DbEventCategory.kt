package com.torleno.islearn.coreobjectbox.db.events

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A category of the event catalog.
 */
@Entity
class DbEventCategory(
    @Id var id: Long = 0,
    var serverId: String = "",
    var name: String = "",
)
