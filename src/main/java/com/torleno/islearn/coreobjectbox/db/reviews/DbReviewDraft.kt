package com.torleno.islearn.coreobjectbox.db.reviews

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A review of a course that the user has begun and not sent yet.
 */
@Entity
class DbReviewDraft(
    @Id var id: Long = 0,
    var courseId: Long = 0,
    var userId: Long = 0,
    var rating: Int = 0,
    var text: String = "",
)
