/*
 * Runs a one-time rewrite of ObjectBox progress records, guarded by a version number kept in
 * private shared preferences. The constructor opens the four boxes from the given store. migrate()
 * checks the stored version, runs the content-item pass and then the chapter pass, and stores the
 * current version only after both passes finish. If the process stops before then, or the commit
 * fails, the old version stays stored and the next call runs both passes again.
 */
package com.torleno.islearn.coreobjectbox.migration

import android.content.Context
import android.content.SharedPreferences

import com.torleno.islearn.coreobjectbox.db.content.DbChapter
import com.torleno.islearn.coreobjectbox.db.content.DbContentItem
import com.torleno.islearn.coreobjectbox.db.progress.DbChapterProgress
import com.torleno.islearn.coreobjectbox.db.progress.DbProgressData

import io.objectbox.Box
import io.objectbox.BoxStore

/**
 * Helper class to support in migration ObjectBox database schema.
 */
class ObjectBoxMigrationHelper(boxStore: BoxStore, context: Context) {
    private val mPreferences: SharedPreferences =
        context.getSharedPreferences(PREVIOUS_VERSION_PREFERENCE, Context.MODE_PRIVATE)

    private val mContentItemBox: Box<DbContentItem> = boxStore.boxFor(DbContentItem::class.java)

    private val mChapterBox: Box<DbChapter> = boxStore.boxFor(DbChapter::class.java)

    private val mProgressBox: Box<DbProgressData> = boxStore.boxFor(DbProgressData::class.java)

    private val mChapterProgressBox: Box<DbChapterProgress> =
        boxStore.boxFor(DbChapterProgress::class.java)

    /**
     * Migrates DbProgressData objects respectively.
     */
    fun migrate(): Boolean {
        // When the key is absent, 0 is read and compared with 1, so work is pending. Once 1 is
        // stored, this returns true without touching any box.
        if (!hasMigrations()) {
            return true
        }

        // Writes the owning item's id into contentId on the item's linked progress record. Items
        // with no linked progress are skipped.
        mContentItemBox.all
            .forEach { contentItem ->
                contentItem.progressData.target?.let { progressData ->
                    progressData.contentId = contentItem.id
                    mProgressBox.put(progressData)
                }
            }

        // For each chapter with linked progress, a new DbChapterProgress is created for the
        // chapter id and given the old status. It is saved, and then the old progress record is
        // deleted.
        mChapterBox.all
            .forEach { chapter ->
                chapter.progressData.target?.let { progressData ->
                    val chapterProgress = DbChapterProgress.create(chapter.id)
                    chapterProgress.let { dbChapterProgress ->
                        dbChapterProgress.status = progressData.status
                        mChapterProgressBox.put(dbChapterProgress)
                        mProgressBox.remove(progressData)
                    }
                }
            }

        // Returns the result of commit(), so false means the new version was not saved and
        // hasMigrations() will report pending work again.
        return onMigrationsCompleted()
    }

    private fun hasMigrations(): Boolean {
        val previousVersion =
            mPreferences.getInt(PREVIOUS_VERSION_PREFERENCE, FIRST_VERSION)
        return previousVersion < CURRENT_VERSION
    }

    private fun onMigrationsCompleted(): Boolean {
        return mPreferences.edit()
            .putInt(PREVIOUS_VERSION_PREFERENCE, CURRENT_VERSION)
            .commit()
    }

    companion object {
        private const val PREVIOUS_VERSION_PREFERENCE = "object_box_version"

        // Default value if no migrations have been run.
        private const val FIRST_VERSION = 0

        // Version stored once all migrations have been applied.
        private const val CURRENT_VERSION = 1
    }
}
