/*
 * Builds a FileRepository from the file, download and content storages, the downloader engine, the
 * content and homework gateways and the account provider, all read from ApplicationDICompanion. It
 * then registers the repository with FileRepositoryHolder before returning it. Every call
 * constructs and registers a new instance, so the companion's properties must already be usable
 * when this runs.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.courses.IContentGateway
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage
import com.torleno.islearn.corecontent.domain.homework.IHomeworkGateway
import com.torleno.islearn.corecontent.repository.downloader.FileRepositoryHolder
import com.torleno.islearn.corecontent.repository.downloader.interfaces.IDownloadStorage
import com.torleno.islearn.corecontent.repository.downloader.interfaces.IDownloaderEngine
import com.torleno.islearn.corecontent.repository.file.FileRepository
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider

internal object FileRepositoryInitializer : () -> FileRepository {
    override fun invoke(): FileRepository {
        // Each property is cast to the interface the constructor expects, so a companion property
        // of another type fails here with ClassCastException.
        val instance =  FileRepository(
            ApplicationDICompanion.contentFilesStorage as ILocalFilesStorage,
            ApplicationDICompanion.downloadStorage as IDownloadStorage,
            ApplicationDICompanion.downloaderEngine as IDownloaderEngine,
            ApplicationDICompanion.localContentStorage as ILocalContentStorage,
            ApplicationDICompanion.contentGateway as IContentGateway,
            ApplicationDICompanion.homeworkGateway as IHomeworkGateway,
            ApplicationDICompanion.accountRepository as IAccountInfoProvider
        )
        // Registers the repository globally before handing it out
        FileRepositoryHolder.init(instance)
        // This is the same object passed to FileRepositoryHolder.init, so the holder and the
        // caller share one instance.
        return instance
    }
}
