package com.torleno.islearn.coreobjectbox.db.knowledgeBase

import com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import org.threeten.bp.ZonedDateTime

/**
 * A knowledge base folder. A folder with a known uid replaces the stored one on put.
 */
@Entity
data class DbFolder(
    @Id var id: Long = 0,
    override var uid: String = "",
    var parentFolderId: String = "",
    var name: String = "",
    @Convert(converter = ZonedDateTimeConverter::class, dbType = String::class)
    var updatedAt: ZonedDateTime = ZonedDateTime.now(),
    var description: String = "",
    var shareLink: String = "",
    @Convert(converter = DbFolderIconTypeConverter::class, dbType = String::class)
    var iconType: DbFolderIconType = DbFolderIconType.DEFAULT,
    var emojiText: String? = null,
    var iconImageId: String? = null,
    var iconColor: String? = null,
    var sortingIndex: Int? = null,
    @Convert(converter = DbServerSortTypeConverter::class, dbType = String::class)
    var sortType: DbServerSortType = DbServerSortType.UNSPECIFIED,
) : DbContent
