package com.torleno.islearn.coreobjectbox.db.birthdays

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A colleague's birthday. The dates are the server's ISO-8601 text; a birthday with a known
 * userUid replaces the stored one on put.
 */
@Entity
data class DbBirthday(
    @Id var id: Long = 0,
    var userUid: String = "",
    var name: String = "",
    var departmentName: String? = null,
    var avatarUrl: String? = null,
    var viewed: Boolean? = null,
    var birthdate: String = "",
    var nearestBirthdate: String = "",
    var isFuture: Boolean? = null,
)
