/*
 * Exposes ApplicationDICompanion's mFileRepository as the IFileRepository, without creating a new
 * repository.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.file.IFileRepository

internal object FileRepositoryFactory : () -> IFileRepository {

    override fun invoke(): IFileRepository {
        return ApplicationDICompanion.mFileRepository
    }
}
