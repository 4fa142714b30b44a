/*
 * Holds one chapter's content status, stored as an Int through ContentStatusConverter.
 */
package com.torleno.islearn.coreobjectbox.db.progress

import com.torleno.islearn.coreobjectbox.db.content.ContentStatusConverter
import com.torleno.islearn.coreobjectbox.db.content.DbContentStatus
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The user's status in a chapter, kept apart from DbProgressData.
 */
@Entity
class DbChapterProgress(
    @Id var id: Long = 0,
    var chapterId: Long? = null,
    @Convert(converter = ContentStatusConverter::class, dbType = Int::class)
    var status: DbContentStatus = DbContentStatus.UNKNOWN,
) {
    companion object {
        /**
         * Leaves id at 0, so the first put assigns one, and leaves status at UNKNOWN.
         */
        fun create(chapterId: Long) = DbChapterProgress(chapterId = chapterId)
    }
}
