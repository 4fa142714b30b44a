package com.torleno.islearn.coreobjectbox.db.progress

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * One entry of a DbStat view, in id order: the statistics the player reported.
 */
@Entity
data class DbStatData(
    @Id var id: Long = 0,
    var statId: Long = 0,
    var stats: String? = null,
)
