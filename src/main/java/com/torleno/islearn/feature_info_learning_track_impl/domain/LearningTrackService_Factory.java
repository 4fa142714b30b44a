/*
 * Produces LearningTrackService objects from five dependencies: the content and catalog
 * repositories, a local content store, a local learning-track store, and a learning-track
 * restrictions source. The constructor and create only capture the providers. get() resolves them
 * when asked and delegates to newInstance, which callers holding ready objects can also call
 * directly.
 */
package com.torleno.islearn.feature_info_learning_track_impl.domain;

import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository;
import com.torleno.islearn.corecontent.domain.content.IContentRepository;
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage;
import com.torleno.islearn.corecontent.domain.learningTrack.ILearningTrackRestrictionsProvider;
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.ILocalLearningTrackStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningTrackService_Factory implements Factory<LearningTrackService> {
  private final Provider<IContentRepository> contentRepositoryProvider;

  private final Provider<ICatalogRepository> catalogRepositoryProvider;

  /**
   * Supplies the local content store. It is a separate dependency from tracksStorageProvider's
   * learning-track store, and the service receives both.
   */
  private final Provider<ILocalContentStorage> contentStorageProvider;

  private final Provider<ILocalLearningTrackStorage> tracksStorageProvider;

  /**
   * Wraps an ILearningTrackRestrictionsProvider, so get() on this field returns the restrictions
   * source itself, not the restrictions.
   */
  private final Provider<ILearningTrackRestrictionsProvider> restrictionsProvider;

  public LearningTrackService_Factory(Provider<IContentRepository> contentRepositoryProvider,
      Provider<ICatalogRepository> catalogRepositoryProvider,
      Provider<ILocalContentStorage> contentStorageProvider,
      Provider<ILocalLearningTrackStorage> tracksStorageProvider,
      Provider<ILearningTrackRestrictionsProvider> restrictionsProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.contentStorageProvider = contentStorageProvider;
    this.tracksStorageProvider = tracksStorageProvider;
    this.restrictionsProvider = restrictionsProvider;
  }

  @Override
  public LearningTrackService get() {
    // Every call resolves all five providers, in declaration order, and constructs a fresh
    // service. Any sharing of the repositories or stores comes from how those providers are
    // scoped.
    return newInstance(contentRepositoryProvider.get(), catalogRepositoryProvider.get(), contentStorageProvider.get(), tracksStorageProvider.get(), restrictionsProvider.get());
  }

  public static LearningTrackService_Factory create(
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<ICatalogRepository> catalogRepositoryProvider,
      Provider<ILocalContentStorage> contentStorageProvider,
      Provider<ILocalLearningTrackStorage> tracksStorageProvider,
      Provider<ILearningTrackRestrictionsProvider> restrictionsProvider) {
    // Static counterpart of the public constructor that stores the same five providers without
    // resolving any of them.
    return new LearningTrackService_Factory(contentRepositoryProvider, catalogRepositoryProvider, contentStorageProvider, tracksStorageProvider, restrictionsProvider);
  }

  public static LearningTrackService newInstance(IContentRepository contentRepository,
      ICatalogRepository catalogRepository, ILocalContentStorage contentStorage,
      ILocalLearningTrackStorage tracksStorage,
      ILearningTrackRestrictionsProvider restrictionsProvider) {
    // Arguments map to the constructor by position. The two repositories and the two storages have
    // different types, so a mix-up fails to compile rather than silently swapping them.
    return new LearningTrackService(contentRepository, catalogRepository, contentStorage, tracksStorage, restrictionsProvider);
  }
}
