/*
 * ObjectBox entity holding one learning track with its course counts, completion figures and
 * display fields; the local id is separate from serverId, which has no default and must be
 * supplied.
 */
package com.torleno.islearn.coreobjectbox.db.learningTrack

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class DbLearningTrack(
    @Id
    var id: Long = 0,
    var serverId: Long,
    var uid: String? = null,
    var title: String = "",
    var description: String = "",
    var completedCoursesCount: Int = 0,
    var completedCoursesPercent: Int = 0,
    var overdueCoursesCount: Int = 0,
    var courseCount: Int = 0,
    var awardsCertificateOnCompletion: Boolean = false,
    var backgroundImageURL: String = "",
    var catalogContent: Boolean? = false,
    var mainContent: Boolean? = true
)
