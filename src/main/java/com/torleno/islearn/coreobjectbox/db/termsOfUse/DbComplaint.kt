package com.torleno.islearn.coreobjectbox.db.termsOfUse

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A complaint about content or a user that is still to be sent. source is the kind of content,
 * content the ids that locate it; date is ISO-8601 text.
 */
@Entity
data class DbComplaint(
    @Id var id: Long = 0,
    var userId: String = "",
    var source: Int = 0,
    var content: List<String>? = null,
    var userToComplainUid: String? = null,
    var cause: Int? = null,
    var text: String? = null,
    var date: String = "",
)
