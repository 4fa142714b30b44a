/*
 * ObjectBox attachment entity that adds file, homework and send-state fields to the shared
 * content-item base.
 */
package com.torleno.islearn.coreobjectbox.db

import io.objectbox.annotation.Entity
import java.util.Date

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
    var linkType: Int = 0
    var sendState: Int = 0
    var uploadProgress: Int = 0
}
