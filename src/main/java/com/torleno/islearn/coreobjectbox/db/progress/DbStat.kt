package com.torleno.islearn.coreobjectbox.db.progress

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A view of a content item whose statistics are still to be sent. lpId is the course id, or -1
 * outside a course. busy stays true while the view goes on; time is in seconds since the epoch.
 */
@Entity
data class DbStat(
    @Id var id: Long = 0,
    var contentId: Long = 0,
    var lpId: Long = -1,
    var enrollmentId: String? = null,
    var accountUrl: String = "",
    var accountId: Long = 0,
    var accountApiVersions: String? = null,
    var userId: Long = 0,
    var attempts: Int = 0,
    var keyAccess: String = "",
    var lastState: String = "",
    var contentItemViewId: Long? = null,
    var offline: Boolean = false,
    var busy: Boolean = false,
    var type: Int = 0,
    var time: Long = 0,
)
