/*
 * Stores chapter progress records by chapter id. Because get is an operator, storage[chapterId]
 * reads one record.
 */
package com.torleno.islearn.corecontent.domain.progress

import com.torleno.islearn.coreobjectbox.db.progress.DbChapterProgress

interface ILocalChapterProgressStorage {
    operator fun get(chapterId: Long): DbChapterProgress?
    fun getAll(): List<DbChapterProgress>
    fun save(progress: DbChapterProgress)
    fun save(progress: List<DbChapterProgress>)
    /**
     * Removes every record whose id is in the set.
     */
    fun removeByIds(ids: Set<Long>)
    fun clear()
}
