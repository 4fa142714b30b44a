/*
 * Builds the local file storage over the shared ObjectBox store. It is given two providers: one
 * from newContentFilesProvider and an external storage provider as its file system.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.repository.file.ExternalStorageFilesProvider
import com.torleno.islearn.corecontent.repository.file.LocalFileStorage

internal object ContentFilesStorageFactory : () -> LocalFileStorage {

    override fun invoke(): LocalFileStorage {

        return LocalFileStorage(
            boxStore = ApplicationDICompanion.boxStore,
            filesProvider = ApplicationDICompanion.newContentFilesProvider(),
            fsProvider = ExternalStorageFilesProvider(context = ApplicationDICompanion.applicationContext)
        )
    }
}
