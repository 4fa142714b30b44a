package com.torleno.islearn.coreobjectbox.db.content

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The server's enrollment id of a course the user is enrolled in, keyed by the course's content id.
 */
@Entity
data class DbEnrollment(
    @Id var id: Long = 0,
    var serverId: String = "",
    var courseId: Long = 0,
)
