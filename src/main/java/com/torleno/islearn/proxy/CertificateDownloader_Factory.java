/*
 * Constructs CertificateDownloader objects from a content file repository provider and a local
 * file storage provider. get() resolves both providers on each call and hands the results to
 * newInstance, which calls the constructor with the repository first and the storage second.
 * create only stores the providers in a new factory.
 */
package com.torleno.islearn.proxy;

import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage;
import com.torleno.islearn.feature_downloader_api.IContentFileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Реализация Dagger фабрики.
 */
public final class CertificateDownloader_Factory implements Factory<CertificateDownloader> {

    private final Provider<IContentFileRepository> repositoryProvider;

    private final Provider<ILocalFilesStorage> storageProvider;

    public CertificateDownloader_Factory(
        Provider<IContentFileRepository> repositoryProvider,
        Provider<ILocalFilesStorage> storageProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public CertificateDownloader get() {
        return newInstance(
            repositoryProvider.get(),
            storageProvider.get()
        );
    }

    public static CertificateDownloader_Factory create(
        Provider<IContentFileRepository> repositoryProvider,
        Provider<ILocalFilesStorage> storageProvider
    ) {
        return new CertificateDownloader_Factory(
            repositoryProvider,
            storageProvider
        );
    }

    /**
     * Static, so callers holding both dependencies can build the downloader directly. get() routes
     * through it so both paths construct it the same way.
     */
    public static CertificateDownloader newInstance(IContentFileRepository repository, ILocalFilesStorage storage) {
        return new CertificateDownloader(
            repository,
            storage
        );
    }
}
