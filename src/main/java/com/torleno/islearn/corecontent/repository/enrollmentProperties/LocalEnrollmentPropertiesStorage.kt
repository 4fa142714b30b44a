/*
 * Reads and writes progress records in an ObjectBox box, keyed in get by content id plus an
 * optional course id. The save methods put the given entities as they are, with no lookup, so
 * insert or update depends on each entity's own id. removeByIds and clear delete by entity id or
 * delete everything, without regard to content.
 */
package com.torleno.islearn.corecontent.repository.enrollmentProperties

import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage
import com.torleno.islearn.coreobjectbox.db.progress.DbProgressData
import com.torleno.islearn.coreobjectbox.db.progress.DbProgressData_
import com.torleno.islearn.coreobjectbox.extensions.find
import io.objectbox.Box
import io.objectbox.BoxStore
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class LocalEnrollmentPropertiesStorage @Inject constructor(boxStore: BoxStore) :
    ILocalEnrollmentPropertiesStorage {
    private val box = boxStore.boxFor(DbProgressData::class.java)

    override fun get(contentId: Long, courseId: Long?): DbProgressData? {
        // A null course id matches only records whose course id is null, so course-bound progress
        // for the same content is not returned.
        val query = if (courseId == null) {
            box.query()
                .equal(DbProgressData_.contentId, contentId)
                .and()
                .isNull(DbProgressData_.courseId)
                .build()
        } else {
            box.query()
                .equal(DbProgressData_.contentId, contentId)
                .and()
                .equal(DbProgressData_.courseId, courseId)
                .build()
        }
        // Returns null when nothing matches; if several records match, only one is returned.
        return query.findFirst()
    }

    override fun getAll(): List<DbProgressData> {
        return box.all
    }

    override fun getAll(contentId: Long): List<DbProgressData> {
        return box.find(DbProgressData_.contentId, contentId)
    }

    override fun save(progress: DbProgressData) {
        box.put(progress)
    }

    override fun save(progress: List<DbProgressData>) {
        box.put(progress)
    }

    /**
     * The ids are box entity ids, not content ids.
     */
    override fun removeByIds(ids: Set<Long>) {
        box.removeByIds(ids)
    }

    override fun clear() {
        box.removeAll()
    }
}
