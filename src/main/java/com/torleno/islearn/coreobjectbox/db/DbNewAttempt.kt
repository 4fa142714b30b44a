package com.torleno.islearn.coreobjectbox.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The draft of a new attempt at homework content; its files are DbAttachments linked as
 * NEW_ATTEMPT.
 */
@Entity
class DbNewAttempt(
    @Id var id: Long = 0,
    var contentId: Long = 0,
    var courseId: Long? = null,
    var comment: String = "",
)
