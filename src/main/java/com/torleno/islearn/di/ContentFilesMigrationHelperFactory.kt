/*
 * Builds the helper that moves content files between storages. The external storage provider is
 * given as the source and a content files provider as the target. It also gets the shared
 * ObjectBox store and analytics logger, so migration state lives in the same database as the
 * content.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.repository.content.ContentFilesMigrationHelper
import com.torleno.islearn.corecontent.repository.file.ExternalStorageFilesProvider

internal object ContentFilesMigrationHelperFactory : () -> ContentFilesMigrationHelper {

    override fun invoke(): ContentFilesMigrationHelper {

        return ContentFilesMigrationHelper(
            context = ApplicationDICompanion.applicationContext,
            boxStore = ApplicationDICompanion.boxStore,
            targetFilesProvider = ApplicationDICompanion.newContentFilesProvider(),
            srcFilesStorage = ExternalStorageFilesProvider(context = ApplicationDICompanion.applicationContext),
            analyticsLogger = ApplicationDICompanion.analyticsLogger
        )
    }
}
