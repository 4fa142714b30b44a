package com.torleno.islearn.corecontent.domain.enrollmentProperties

import com.torleno.islearn.coreobjectbox.db.progress.DbProgressData

/**
 * The learner's progress of each item, per learning path it is taken in (courseId null: on its
 * own).
 */
interface ILocalEnrollmentPropertiesStorage {
    operator fun get(contentId: Long, courseId: Long?): DbProgressData?
    fun getAll(): List<DbProgressData>
    fun getAll(contentId: Long): List<DbProgressData>
    fun save(progress: DbProgressData)
    fun save(progress: List<DbProgressData>)
    fun removeByIds(ids: Set<Long>)
    fun clear()
}
