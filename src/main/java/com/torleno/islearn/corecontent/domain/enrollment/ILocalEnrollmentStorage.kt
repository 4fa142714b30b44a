package com.torleno.islearn.corecontent.domain.enrollment

import com.torleno.islearn.coreobjectbox.db.content.DbEnrollment

/**
 * The learner's enrollments, one per enrolled top-level item, keyed by its content id.
 */
interface ILocalEnrollmentStorage {
    operator fun get(courseId: Long): DbEnrollment?
    fun getAll(): List<DbEnrollment>
    fun save(enrollments: List<DbEnrollment>)
    fun removeByIds(ids: Set<Long>)
    fun clear()
}
