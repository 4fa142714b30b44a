package com.torleno.islearn.coreobjectbox.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Date

/**
 * A badge the user has earned, stored under the server's badge id.
 */
@Entity
class DbBadge(
    @Id(assignable = true) var id: Long = 0,
) {
    var date: Date? = null
    var title: String = ""
    var description: String = ""
    var iconUrl: String = ""
}
