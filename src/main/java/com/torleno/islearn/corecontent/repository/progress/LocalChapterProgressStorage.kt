/*
 * Stores DbChapterProgress rows in an ObjectBox box created once from the injected BoxStore. Rows
 * are looked up by chapter id and written with put, and removal is by entity id or of the whole
 * box.
 */
package com.torleno.islearn.corecontent.repository.progress

import com.torleno.islearn.corecontent.domain.progress.ILocalChapterProgressStorage
import com.torleno.islearn.coreobjectbox.db.progress.DbChapterProgress
import com.torleno.islearn.coreobjectbox.db.progress.DbChapterProgress_
import com.torleno.islearn.coreobjectbox.extensions.find

import io.objectbox.BoxStore

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

@FeatureScope
class LocalChapterProgressStorage @Inject constructor(boxStore: BoxStore) : ILocalChapterProgressStorage {

    private val mBox = boxStore.boxFor(DbChapterProgress::class.java)

    /**
     * Returns the first row matching the chapter id, or null when there is none.
     */
    override fun get(chapterId: Long) = mBox.find(DbChapterProgress_.chapterId, chapterId).firstOrNull()

    override fun getAll() = mBox.all

    override fun save(progress: DbChapterProgress) {
        // ObjectBox put inserts the row when its id is zero and otherwise overwrites the row with
        // that id.
        mBox.put(progress)
    }

    override fun save(progress: List<DbChapterProgress>) {
        mBox.put(progress)
    }

    override fun removeByIds(ids: Set<Long>) {
        // The ids are ObjectBox entity ids, not chapter ids.
        mBox.removeByIds(ids)
    }

    override fun clear() {
        mBox.removeAll()
    }

}
