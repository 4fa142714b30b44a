package com.torleno.islearn.coreobjectbox.db.events

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * Places of an event: how many are free and how many there are; either may be unknown.
 */
@Entity
class DbCapacity(
    @Id var id: Long = 0,
    var available: Int? = null,
    var total: Int? = null,
)
