/*
 * Exposes the application's content files provider by delegating to newContentFilesProvider, the
 * same call used by the storage and migration factories.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.file.FilesProvider

internal object ContentFilesProviderFactory : () -> FilesProvider {

    override fun invoke(): FilesProvider {
        return ApplicationDICompanion.newContentFilesProvider()
    }
}
