package com.torleno.islearn.coreobjectbox.db.messaging

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A file attached to a chat message. An attachment with a known uid replaces the stored one on put.
 */
@Entity
data class DbMessageAttachment(
    @Id var id: Long = 0,
    var uid: String = "",
    var messageId: String = "",
    var name: String = "",
    var size: Long = 0,
    var imageUrl: String? = null,
)
