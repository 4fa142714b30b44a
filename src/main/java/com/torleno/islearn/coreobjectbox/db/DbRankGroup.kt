package com.torleno.islearn.coreobjectbox.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A leaderboard group, stored under the group's id plus one, and the user's rank in it.
 */
@Entity
class DbRankGroup(
    @Id var id: Long = 0,
) {
    var name: String = ""
    var userRank: Int = 0
}
