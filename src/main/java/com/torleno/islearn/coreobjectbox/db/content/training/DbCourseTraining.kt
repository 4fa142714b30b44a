package com.torleno.islearn.coreobjectbox.db.content.training

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

/**
 * A training that a course chapter holds, with the session the user is enrolled in.
 */
@Entity
class DbCourseTraining(
    @Id var id: Long = 0,
) {
    var registrationId: String? = null
    var trainingId: String = ""
    var title: String? = null
    var typeId: String? = null

    @JvmField
    var session: ToOne<DbCourseTrainingSession> = ToOne(this, DbCourseTraining_.session)

    /** The store this object was read from or put into; its cursor sets it. */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
}
