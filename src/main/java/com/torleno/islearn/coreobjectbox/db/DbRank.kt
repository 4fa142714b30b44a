package com.torleno.islearn.coreobjectbox.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A user's place in a leaderboard group. groupId is the group's id plus one, so that the overall
 * leaderboard (group 0) is stored as 1.
 */
@Entity
class DbRank(
    @Id var id: Long = 0,
    var groupId: Long = 0,
    var userId: Long = 0,
) {
    var userUid: String = ""
    var rank: Int = 0
    var points: Int = 0
    var badges: Int = 0
    var name: String = ""
    var avatarUrl: String = ""
}
