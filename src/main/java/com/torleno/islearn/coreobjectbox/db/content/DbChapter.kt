/*
 * ObjectBox entity for a chapter, adding to DbBaseContentItem a contentId, order number, title
 * with a lowercase copy, scheduling dates and status flags.
 */
package com.torleno.islearn.coreobjectbox.db.content

import com.torleno.islearn.coreobjectbox.db.progress.DbProgressData

import io.objectbox.annotation.Entity
import io.objectbox.relation.ToOne

import java.util.Date
import java.util.Locale

@Entity
class DbChapter(
    id: Long = 0
) : DbBaseContentItem(id) {

    var contentId: Long = 0
    var orderNumber: Int = 0
    /**
     * The ToOne is built from this entity and the generated DbChapter_ property so ObjectBox can
     * resolve the linked DbProgressData.
     */
    @Deprecated("Use separate table to get progress data.")
    @JvmField
    var progressData: ToOne<DbProgressData> = ToOne(this, DbChapter_.progressData)

    // Setting the title also refreshes its lowercase copy
    var title: String = ""
        set(value) {
            field = value
            // Lowercasing uses the device's default locale, so the same title can yield different
            // copies on different locales.
            titleLower = value.lowercase(Locale.getDefault())
        }
    /**
     * Kept in step with title only by its setter; assigning this field directly can make the two
     * disagree.
     */
    var titleLower: String = ""
    var completed: Boolean = false
    var duration: Int? = null
    var spentTime: Int? = null
    var description: String = ""
    var expanded: Boolean = false
    var unlockDate: Date? = null
    var dueDate: Date? = null
    var lockAfterDueDate: Boolean = false
    var offline: Boolean = false
    var isBuiltin: Boolean = false
    var waitingSync: Boolean = false
    var available: Boolean = true
}
