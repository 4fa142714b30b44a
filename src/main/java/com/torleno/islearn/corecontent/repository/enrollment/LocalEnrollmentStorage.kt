/*
 * Keeps enrollment rows in an ObjectBox box that can be looked up by course id, read in full,
 * saved as a batch, removed by a set of ids or emptied. Each method works on the box directly,
 * with no cache and no transaction of its own.
 */
package com.torleno.islearn.corecontent.repository.enrollment

import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage
import com.torleno.islearn.coreobjectbox.db.content.DbEnrollment
import com.torleno.islearn.coreobjectbox.db.content.DbEnrollment_
import io.objectbox.BoxStore
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class LocalEnrollmentStorage @Inject constructor(boxStore: BoxStore) : ILocalEnrollmentStorage {

    private val mBox = boxStore.boxFor(DbEnrollment::class.java)

    /**
     * Only the first row whose courseId matches is returned, or null when none does.
     */
    override fun get(courseId: Long): DbEnrollment? =
        mBox.query().equal(DbEnrollment_.courseId, courseId).build().findFirst()

    override fun getAll(): List<DbEnrollment> = mBox.all

    override fun save(enrollments: List<DbEnrollment>) {
        mBox.put(enrollments)
    }

    override fun removeByIds(ids: Set<Long>) {
        mBox.removeByIds(ids)
    }

    override fun clear() {
        mBox.removeAll()
    }
}
