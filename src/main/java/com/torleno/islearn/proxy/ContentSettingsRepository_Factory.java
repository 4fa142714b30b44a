/*
 * Creates ContentSettingsRepository objects around a single IContentRepository. get() asks the
 * stored provider for the repository on each call and passes it to newInstance, which wraps it in
 * a new ContentSettingsRepository. create builds the factory from the provider without resolving
 * it, so the repository is obtained only when get() runs.
 */
package com.torleno.islearn.proxy;

import com.torleno.islearn.corecontent.domain.content.IContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Реализация Dagger фабрики.
 */
public final class ContentSettingsRepository_Factory implements Factory<ContentSettingsRepository> {

    private final Provider<IContentRepository> contentRepositoryProvider;

    public ContentSettingsRepository_Factory(
        Provider<IContentRepository> contentRepositoryProvider
    ) {
        this.contentRepositoryProvider = contentRepositoryProvider;
    }

    @Override
    public ContentSettingsRepository get() {
        // No instance is kept, so two get() calls produce two separate ContentSettingsRepository
        // objects.
        return newInstance(
            contentRepositoryProvider.get()
        );
    }

    public static ContentSettingsRepository_Factory create(
        Provider<IContentRepository> contentRepositoryProvider
    ) {
        return new ContentSettingsRepository_Factory(
            contentRepositoryProvider
        );
    }

    public static ContentSettingsRepository newInstance(IContentRepository contentRepository) {
        return new ContentSettingsRepository(
            contentRepository
        );
    }
}
