/*
 * Creates LearningTrackUpdater from a single BoxStore provider, which is resolved again on each
 * get() call and passed through newInstance.
 */
package com.torleno.islearn.corecontent.repository.content;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class LearningTrackUpdater_Factory implements Factory<LearningTrackUpdater> {
  private final Provider<BoxStore> boxStoreProvider;

  public LearningTrackUpdater_Factory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public LearningTrackUpdater get() {
    return newInstance(boxStoreProvider.get());
  }

  public static LearningTrackUpdater_Factory create(Provider<BoxStore> boxStoreProvider) {
    return new LearningTrackUpdater_Factory(boxStoreProvider);
  }

  /**
   * Lets a caller that already holds a BoxStore build the updater without going through a
   * Provider.
   */
  public static LearningTrackUpdater newInstance(BoxStore boxStore) {
    return new LearningTrackUpdater(boxStore);
  }
}
