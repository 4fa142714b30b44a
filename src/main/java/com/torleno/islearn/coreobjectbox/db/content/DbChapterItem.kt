package com.torleno.islearn.coreobjectbox.db.content

import com.torleno.islearn.coreobjectbox.db.content.training.DbCourseTraining
import io.objectbox.BoxStore
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

/**
 * One entry of a chapter, in orderNumber order. An id of 0 lets ObjectBox assign a new id on put.
 */
@Entity
class DbChapterItem(
    @Id var id: Long = 0,
    var chapterId: Long = 0,
    @Convert(converter = ChapterItemTypeConverter::class, dbType = Int::class)
    var type: DbChapterItemType = DbChapterItemType.CONTENT_ITEM,
    var contentId: Long = 0,
) {
    var orderNumber: Int = 0
    var available: Boolean = true
    var restricted: Boolean = false
    var shortDescription: String? = null
    var catalogContent: Boolean = false
    var mainContent: Boolean = false
    var isOptional: Boolean = false

    /** The training of a TRAINING item. */
    @JvmField
    var training: ToOne<DbCourseTraining> = ToOne(this, DbChapterItem_.training)

    /** The store this object was read from or put into; its cursor sets it. */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
}
