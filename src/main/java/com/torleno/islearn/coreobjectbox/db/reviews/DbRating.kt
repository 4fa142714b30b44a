package com.torleno.islearn.coreobjectbox.db.reviews

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The average rating of a course and how many reviews it rests on.
 */
@Entity
class DbRating(
    @Id var id: Long = 0,
    var courseId: Long = 0,
    var averageRating: Float = 0f,
    var reviewsCount: Int = 0,
)
