package com.torleno.islearn.coreobjectbox.db.knowledgeBase

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A material the user opened lately; its data is the DbMaterial of the same uid.
 */
@Entity
data class DbRecentMaterial(
    @Id var id: Long = 0,
    var uid: String = "",
)
