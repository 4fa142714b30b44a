/*
 * ObjectBox entity placing a course in a stage through courseId and stageServerId, with
 * availability, an optional access date and its position given by order.
 */
package com.torleno.islearn.coreobjectbox.db.learningTrack

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Date

@Entity
class DbLearningTrackCourse(
    @Id
    var id: Long = 0,
    var courseId: Long,
    var stageServerId: String,
    var isAvailable: Boolean = false,
    var accessDate: Date? = null,
    var order: Int = 0,
    var catalogContent: Boolean? = false,
    var mainContent: Boolean? = true
)
