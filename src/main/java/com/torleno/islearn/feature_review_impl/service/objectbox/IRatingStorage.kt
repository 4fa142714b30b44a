/*
 * Contract for storing course ratings and reading them back by course id.
 */
package com.torleno.islearn.feature_review_impl.service.objectbox

import com.torleno.islearn.coreobjectbox.db.reviews.DbRating

interface IRatingStorage {
    fun saveAll(ratings: List<DbRating>)
    fun getAll(courseIds: List<Long>): List<DbRating>
}
