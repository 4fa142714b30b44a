package com.torleno.islearn.coreobjectbox.db.reviews

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

/**
 * The rating and review settings of a course, with its reviews.
 */
@Entity
class DbReviewInfo(
    @Id var id: Long = 0,
    var contentId: Long = 0,
    var averageRating: Float = 0f,
    var canAddReview: Boolean = false,
    var maxReviewLength: Int = 0,
    var maxRating: Int = 0,
    var minRating: Int = 0,
    var canAddComments: Boolean = false,
    var isCourseReviewEnabled: Boolean = false,
) {
    @JvmField
    var reviews: ToMany<DbReview> = ToMany(this, DbReviewInfo_.reviews)

    /** The store this object was read from or put into; its cursor sets it. */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
}
