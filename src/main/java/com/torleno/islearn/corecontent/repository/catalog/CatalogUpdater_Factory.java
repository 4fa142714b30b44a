/*
 * Creates CatalogUpdater from a BoxStore, a general content updater and a LearningTrackUpdater.
 * get() resolves the three providers in that order and passes the values to newInstance, whose
 * constructor call gives a new updater per get(). create() only stores the providers, so nothing
 * is resolved until get() runs.
 */
package com.torleno.islearn.corecontent.repository.catalog;

import com.torleno.islearn.corecontent.domain.refresh.IContentUpdater;
import com.torleno.islearn.corecontent.repository.content.LearningTrackUpdater;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class CatalogUpdater_Factory implements Factory<CatalogUpdater> {
  private final Provider<BoxStore> boxStoreProvider;

  /**
   * Typed as the IContentUpdater interface, unlike the learning track updater below, which is
   * requested as a concrete class.
   */
  private final Provider<IContentUpdater> contentUpdaterProvider;

  private final Provider<LearningTrackUpdater> learningTrackUpdaterProvider;

  public CatalogUpdater_Factory(Provider<BoxStore> boxStoreProvider,
      Provider<IContentUpdater> contentUpdaterProvider,
      Provider<LearningTrackUpdater> learningTrackUpdaterProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.contentUpdaterProvider = contentUpdaterProvider;
    this.learningTrackUpdaterProvider = learningTrackUpdaterProvider;
  }

  @Override
  public CatalogUpdater get() {
    return newInstance(boxStoreProvider.get(), contentUpdaterProvider.get(), learningTrackUpdaterProvider.get());
  }

  public static CatalogUpdater_Factory create(Provider<BoxStore> boxStoreProvider,
      Provider<IContentUpdater> contentUpdaterProvider,
      Provider<LearningTrackUpdater> learningTrackUpdaterProvider) {
    return new CatalogUpdater_Factory(boxStoreProvider, contentUpdaterProvider, learningTrackUpdaterProvider);
  }

  /**
   * Same construction without providers, for callers that already hold all three objects.
   */
  public static CatalogUpdater newInstance(BoxStore boxStore, IContentUpdater contentUpdater,
      LearningTrackUpdater learningTrackUpdater) {
    return new CatalogUpdater(boxStore, contentUpdater, learningTrackUpdater);
  }
}
