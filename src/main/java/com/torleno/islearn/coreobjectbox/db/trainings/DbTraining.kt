package com.torleno.islearn.coreobjectbox.db.trainings

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

/**
 * A training, known by the server's id, with its sessions and the user's enrollments in it.
 */
@Entity
class DbTraining(
    @Id var id: Long = 0,
) {
    var serverId: String = ""
    var typeId: String = ""
    var title: String = ""
    var description: String? = null
    var organizerId: String? = null
    var organizerName: String? = null
    var organizerAvatarUrl: String? = null
    var isFromCatalog: Boolean = false
    var categoryId: String? = null
    var categoryIds: List<String>? = null
    var catalogOrderNumber: Int = 0
    var thumbnailUrl: String? = null
    var coverImageUrl: String? = null
    var awardsCertificate: Boolean = false
    var byRequest: Boolean = false
    var lastAttendanceDate: String? = null
    var isRecommended: Boolean = false

    @JvmField
    var sessions: ToMany<DbSession> = ToMany(this, DbTraining_.sessions)

    @JvmField
    var enrollments: ToMany<DbTrainingEnrollment> = ToMany(this, DbTraining_.enrollments)

    /** The store this object was read from or put into; its cursor sets it. */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
}
