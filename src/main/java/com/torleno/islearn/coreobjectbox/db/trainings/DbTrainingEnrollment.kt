package com.torleno.islearn.coreobjectbox.db.trainings

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The user's enrollment in a training, and in one of its sessions once chosen. courseId is the
 * course that assigned the training, if any; the dates are the server's ISO-8601 text.
 */
@Entity
class DbTrainingEnrollment(
    @Id var id: Long = 0,
    var serverId: String = "",
    var courseId: Long? = null,
    var trainingId: String = "",
    var sessionId: String? = null,
    var canChangeSession: Boolean = false,
    var canUnenroll: Boolean = false,
    var parentCourseTitle: String? = null,
    var locked: Boolean? = null,
    var createdAt: String? = null,
    var parentCourseDueDate: String? = null,
)
