/*
 * Moves downloaded content folders from the external legacy location into internal storage and
 * records when that is done. invoke first checks a process-wide flag and then SharedPreferences.
 * If neither marks the work as done, it moves each downloaded content item in its own ObjectBox
 * transaction, deletes the legacy content folder and marks the migration complete. A successful
 * copy points the stored file and the item's filename at the new folder. A failed copy resets both
 * records to not downloaded. Exceptions are logged to analytics and never thrown.
 */
package com.torleno.islearn.corecontent.repository.content

import android.content.Context
import android.content.SharedPreferences

import com.torleno.islearn.corecontent.domain.content.IContentStorageMigration
import com.torleno.islearn.corecontent.domain.file.FilesProvider
import com.torleno.islearn.coredomain.model.consts.FileType
import com.torleno.islearn.coreobjectbox.db.content.DbContentItem
import com.torleno.islearn.coreobjectbox.db.content.DbContentItem_
import com.torleno.islearn.coreobjectbox.db.downloading.DbLoadingState
import com.torleno.islearn.coreobjectbox.db.downloading.DbStoredFile
import com.torleno.islearn.coreobjectbox.db.downloading.DbStoredFile_
import com.torleno.islearn.coreobjectbox.extensions.find
import com.torleno.islearn.coreutils.files.FileUtils
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger

import io.objectbox.BoxStore

import ispring.islearn.core_dagger2.FeatureScope

import java.io.File

import javax.inject.Inject
import javax.inject.Named

/**
 * Осуществляет перенос файлов контента
 * из внешнего хранилища
 * во внутреннее хранилище
 */
@FeatureScope
internal class ContentFilesMigrationHelper @Inject constructor(
    context: Context,
    private val boxStore: BoxStore,
    @Named("internal")
    private val filesProvider: FilesProvider,
    @Named("external")
    private val legacyFilesProvider: FilesProvider,
    private val analyticsLogger: IAnalyticsLogger
) : IContentStorageMigration {

    private val mContentItemBox = boxStore.boxFor(DbContentItem::class.java)

    private val mStoredFileBox = boxStore.boxFor(DbStoredFile::class.java)

    /**
     * The preferences file is named with the same constant that serves as the key inside it.
     */
    private val mPreferences: SharedPreferences =
        context.getSharedPreferences(MIGRATION_COMPLETED_KEY, Context.MODE_PRIVATE)

    override fun invoke() {
        try {
            // The value is lazy, so preferences are read only when the cached flag is false,
            // because of the short-circuit on the next line.
            val migrationCompleted by lazy { mPreferences.getBoolean(MIGRATION_COMPLETED_KEY, false) }
            if (mIsMigrationCompletedCachedValue || migrationCompleted) {
                mIsMigrationCompletedCachedValue = true
                return
            }
            // If migrateImpl throws, setCompleted is skipped and the whole migration runs again on
            // the next invoke. Failures of single items are caught inside migrateContent and do
            // not block completion.
            migrateImpl()
            setCompleted()
        } catch (e : Exception) {
            analyticsLogger.log(e)
        }
    }

    override fun setCompleted() {
        try {
            mPreferences
                .edit()
                .putBoolean(MIGRATION_COMPLETED_KEY, true)
                .apply()
            // apply() writes in the background. The in-memory flag set here makes later calls in
            // this process return early even before that write finishes.
            mIsMigrationCompletedCachedValue = true
        } catch (e: Exception) {
            analyticsLogger.log(e)
        }
    }

    private fun migrateImpl() {
        migrateContent()
        clearLegacyFiles()
    }

    /**
     * Поиск ContentItem-ов, файлы которых нужно переместить во
     * внутреннее хранилище
     */
    private fun migrateContent() {
        // Only items whose loadingState equals 1 are migrated. All other items are left untouched.
        val storedItems = mContentItemBox.query()
            .equal(
                DbContentItem_.loadingState,
                1L
            ).build().find()

        // Each item has its own transaction and try block. An exception undoes that item's
        // updates, and the loop goes on to the next item.
        storedItems.forEach { dbContactItem ->
            try {
                boxStore.runInTx {
                    // The stored file is matched on fileId equal to the content item's id. Items
                    // with no match, or with a blank directory, are skipped unchanged.
                    val storedFile = mStoredFileBox.find(
                        DbStoredFile_.fileId,
                        dbContactItem.id
                    ).firstOrNull() ?: return@runInTx

                    if (storedFile.fileDir.isBlank()) {
                        return@runInTx
                    }
                    val newPath = filesProvider.getContentFolderPath(dbContactItem.id)
                    if (copyContentFiles(storedFile.fileDir, newPath)) {
                        storedFile.fileDir = newPath
                        mStoredFileBox.put(storedFile)
                        if (dbContactItem.filename.isNotBlank()) {
                            setFolderPath(dbContactItem, newPath)
                            mContentItemBox.put(dbContactItem)
                        }
                    } else {
                        setAsNotDownloaded(storedFile)
                        mStoredFileBox.put(storedFile)
                        setAsNotDownloaded(dbContactItem)
                        mContentItemBox.put(dbContactItem)
                    }
                }
            } catch (e : Exception) {
                analyticsLogger.log(e)
            }
        }
    }

    /**
     * Returns true when the source folder does not exist, so such items still get the new path
     * recorded. On any copy error the target is deleted and false is returned, and the caller then
     * resets the records.
     */
    private fun copyContentFiles(fromPath: String, toPath: String): Boolean {
        return try {
            val sourceFolder = File(fromPath)
            if (sourceFolder.exists()) {
                sourceFolder.copyRecursively(
                    target = File(toPath),
                    overwrite = true
                )
                tryDelete(sourceFolder)
            }
            true
        } catch (e : Exception) {
            tryDelete(File(toPath))
            analyticsLogger.log(e)
            false
        }
    }

    private fun clearLegacyFiles() {
        try {
            // This runs after every item has been handled, so it also removes legacy files of
            // items whose copy failed. Those items were already reset to not downloaded.
            FileUtils.deleteFilesRecursive(File(legacyFilesProvider.getFolderPath(FileType.CONTENT)))
        } catch (e : Exception) {
            analyticsLogger.log(e)
        }
    }

    /**
     * NOT_DOWNLOADABLE is kept. Any other state becomes IDLE, and the progress and directory are
     * cleared.
     */
    private fun setAsNotDownloaded(storedFile: DbStoredFile) {
        storedFile.loadingProgress = 0
        storedFile.loadingState =
            if (storedFile.loadingState == DbLoadingState.NOT_DOWNLOADABLE) {
                storedFile.loadingState
            } else DbLoadingState.IDLE
        storedFile.fileDir = ""
    }

    private fun setAsNotDownloaded(contentItem: DbContentItem) {
        contentItem.filename = ""
        contentItem.loadedBytes = 0
        contentItem.loadingState = DbLoadingState.IDLE
    }

    /**
     * Измение пути к контенту
     */
    private fun setFolderPath(contentItem: DbContentItem, newFolderPath: String) {
        // пересборка пути к контенту
        // filename может содержать путь
        if (contentItem.filename.isBlank()) return

        // Only the last name component of filename is kept and placed under the new folder. For
        // example, "old/dir/index.html" with newFolderPath "/in/42" gives "/in/42/index.html".
        contentItem.filename = File(
            File(newFolderPath),
            File(contentItem.filename).name
        ).path
    }

    private fun tryDelete(file: File) {
        try {
            file.delete()
        } catch (e : Exception) {
            analyticsLogger.log(e)
        }
    }
    companion object {
        private const val MIGRATION_COMPLETED_KEY = "content_storage_migration_completed"
        /**
         * The flag lives in the companion, so all instances in the process share it, and it lasts
         * for the life of the process.
         */
        private var mIsMigrationCompletedCachedValue = false
    }
}
