package com.torleno.islearn.coreobjectbox.db

import com.torleno.islearn.coreobjectbox.db.content.ContentStatusConverter
import com.torleno.islearn.coreobjectbox.db.content.DbContentStatus
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Date

/**
 * An attempt at homework content (contentId) and the teacher's review of it. attemptId is the
 * server's id; courseId is null outside a course.
 */
@Entity
class DbAttempt(
    @Id var id: Long = 0,
) {
    var attemptId: Long = 0
    var contentId: Long = 0
    var courseId: Long? = null
    @Convert(converter = ContentStatusConverter::class, dbType = Int::class)
    var status: DbContentStatus = DbContentStatus.UNKNOWN
    var statusDescription: String = ""
    var creationDate: Date? = null
    var modificationDate: Date? = null
    var comment: String = ""
    var score: Int = 0
    var teacherId: Long = -1
    var teacherName: String = ""
    var teacherAvatarUrl: String = ""
    var teacherProfileModificationDate: String = ""
    var teacherComment: String = ""
    var teacherCreationDate: Date? = null
    var teacherModificationDate: Date? = null
}
