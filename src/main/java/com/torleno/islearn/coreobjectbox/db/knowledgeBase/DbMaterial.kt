package com.torleno.islearn.coreobjectbox.db.knowledgeBase

import com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import org.threeten.bp.ZonedDateTime

/**
 * A knowledge base material: an article, a link or a document. A material with a known uid
 * replaces the stored one on put.
 */
@Entity
data class DbMaterial(
    @Id var id: Long = 0,
    override var uid: String = "",
    var parentFolderId: String = "",
    var name: String = "",
    var description: String = "",
    var shareLink: String = "",
    var size: Long = 0,
    @Convert(converter = ZonedDateTimeConverter::class, dbType = String::class)
    var updatedAt: ZonedDateTime? = null,
    @Convert(converter = ZonedDateTimeConverter::class, dbType = String::class)
    var lastAccessTime: ZonedDateTime? = null,
    @Convert(converter = DbMaterialTypeConverter::class, dbType = String::class)
    var type: DbMaterialType = DbMaterialType.UNKNOWN,
    var link: String? = null,
    @Convert(converter = DbDocumentTypeConverter::class, dbType = String::class)
    var documentType: DbDocumentType? = null,
    var mimeType: String? = null,
    var thumbnailUrl: String? = null,
    var sortingIndex: Int? = null,
    @Convert(converter = DbFeedbackTypeConverter::class, dbType = String::class)
    var feedbackType: DbFeedbackType? = null,
) : DbContent
