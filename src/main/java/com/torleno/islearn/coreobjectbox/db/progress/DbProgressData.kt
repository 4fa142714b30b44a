/*
 * Stores the user's progress in one content item for ObjectBox. The ids come from the constructor,
 * while the progress, date, certificate and expert fields are set on the instance afterwards.
 */
package com.torleno.islearn.coreobjectbox.db.progress

import com.torleno.islearn.coreobjectbox.db.content.ContentStatusConverter
import com.torleno.islearn.coreobjectbox.db.content.DbContentStatus
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Date

/**
 * The user's progress in a content item, on its own (courseId null) or within a course. The exact
 * Double values are newer than the Int ones beside them and are read first.
 */
@Entity
class DbProgressData(
    @Id var id: Long = 0,
    var contentId: Long? = null,
    var courseId: Long? = null,
) {
    /**
     * A nullable field like this one is left out of the stored row when null, so an unset count is
     * not stored as 0.
     */
    var viewedSlides: Int? = null
    var totalSlides: Int? = null
    var awardedPercent: Int? = null
    var exactAwardedPercent: Double? = null
    var passingPercent: Int? = null
    var completedItems: Int? = null
    var totalItems: Int? = null
    /**
     * Saved as an Int through ContentStatusConverter.
     */
    @Convert(converter = ContentStatusConverter::class, dbType = Int::class)
    var status: DbContentStatus = DbContentStatus.UNKNOWN
    var statusDescription: String? = null
    var progressValue: Int? = null
    var exactProgressValue: Double? = null
    var progressMax: Int? = null
    var certificateId: Long? = null
    var certificateUrl: String? = null
    /**
     * Stored as epoch milliseconds from Date.getTime(), like the other Date fields.
     */
    var lastViewDate: Date? = null
    /**
     * Non-null, so it is always written, as 0 when never set.
     */
    var attemptsCount: Int = 0
    var attemptsLimit: Int = 0
    var dueDate: Date? = null
    var unlockDate: Date? = null
    var lockAfterDueDate: Boolean = false
    var courseDueDate: Date? = null
    var expertUid: String? = null
    var expertName: String? = null
    var expertAvatarURL: String? = null
    var expertCanSendMessage: Boolean = false
    var serverOrder: Int? = null

    companion object {
        /**
         * id stays 0, so the first put assigns a new one. A null courseId stands for content
         * outside a course.
         */
        fun create(contentId: Long, courseId: Long?) =
            DbProgressData(contentId = contentId, courseId = courseId)
    }
}
