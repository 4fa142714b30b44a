package com.torleno.islearn.coreobjectbox.db.attachment

import com.torleno.islearn.coreobjectbox.db.content.DbBaseContentItem
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import java.util.Date

/**
 * A file attached to homework content or to an attempt, as linkType tells; parentId is the id of
 * what it is attached to. homeworkId and fileId are null when unset, while parentId uses 0.
 */
@Entity
class DbAttachment(
    id: Long = 0
) : DbBaseContentItem(id) {
    var parentId: Long = 0
    var homeworkId: Long? = null
    var title: String = ""
    var date: Date? = null
    var fileId: Long? = null
    var fileSize: Long = 0
    @Convert(converter = AttachmentLinkTypeConverter::class, dbType = Int::class)
    var linkType: DbAttachmentLinkType = DbAttachmentLinkType.UNDEFINED
    @Convert(converter = AttachmentSendStateConverter::class, dbType = Int::class)
    var sendState: DbAttachmentSendState = DbAttachmentSendState.IDLE
    var uploadProgress: Int = 0
}
