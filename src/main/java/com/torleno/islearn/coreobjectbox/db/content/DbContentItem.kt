/*
 * Describes a content item persisted as an ObjectBox entity, with flat columns for metadata, media
 * URLs, download and sync flags. Setting title also refreshes titleLower. The two enum-like fields
 * categoryType and enrollmentType are stored as Int columns through converters, and progressData
 * links to a DbProgressData row.
 */
package com.torleno.islearn.coreobjectbox.db.content

import com.torleno.islearn.coreobjectbox.db.progress.DbProgressData
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Index
import io.objectbox.relation.ToOne
import java.util.Date

@Entity
class DbContentItem @JvmOverloads constructor(
    id: Long = 0
): DbBaseContentItem(id) {

    var isDeleted = false
    var waitingSync = false

    /**
     * Parent content id.
     */
    var parentId: Long? = null

    var uid: String? = null
    /**
     * The setter keeps titleLower in step, so assigning "Intro" also stores "intro".
     */
    var title: String = ""
        set(value) {
            field = value
            titleLower = value.lowercase()
        }
    var titleLower: String = ""

    var description = ""

    var thumbUrl = ""

    var coverImageUrl = ""

    var contentUrl = ""

    var hlsPlaylistUrl = ""

    @Convert(converter = CategoryTypeConverter::class, dbType = Int::class)
    var categoryType = DbCategoryType.UNDEFINED

    @field:Index
    var type = DbContentItemType.UNDEF

    var filename = ""

    /**
     * Nullable flags here and below allow a third, unset state besides true and false.
     */
    var isRecommended: Boolean? = null
    var isOptional = false
    var completionOrder = 0

    var isProctoringEnabled = false

    var duration: Long = 0L

    var size: Long = 0L

    var materialCount: Int? = null

    var trainingsCount: Int? = null

    var categoryOffline: Boolean = false

    var contentSource: String? = null

    var downloadedManual = false
    var downloadAuto: Boolean? = null
    var isDownloadEnabled: Boolean? = null

    /**
     * Date(0) is the Unix epoch.
     */
    var downloadedDate = Date(0)

    var offline = false

    @Convert(converter = EnrollmentTypeConverter::class, dbType = Int::class)
    var enrollmentType = DbEnrollmentType.REQUIRED

    var spentTime = 0L

    var hasLearningTrack = false

    @Deprecated(message = "Use separate table to get progress data.")
    @JvmField
    var progressData: ToOne<DbProgressData> = ToOne(this, DbContentItem_.progressData)

}
