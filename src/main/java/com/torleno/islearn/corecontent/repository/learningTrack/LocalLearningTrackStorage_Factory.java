/*
 * Creates LocalLearningTrackStorage objects backed by an ObjectBox BoxStore. get() resolves the
 * store from its provider and passes it through newInstance, so each call returns a new storage
 * object over whatever store the provider yields.
 */
package com.torleno.islearn.corecontent.repository.learningTrack;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class LocalLearningTrackStorage_Factory implements Factory<LocalLearningTrackStorage> {
  private final Provider<BoxStore> boxStoreProvider;

  public LocalLearningTrackStorage_Factory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public LocalLearningTrackStorage get() {
    return newInstance(boxStoreProvider.get());
  }

  public static LocalLearningTrackStorage_Factory create(Provider<BoxStore> boxStoreProvider) {
    return new LocalLearningTrackStorage_Factory(boxStoreProvider);
  }

  public static LocalLearningTrackStorage newInstance(BoxStore boxStore) {
    return new LocalLearningTrackStorage(boxStore);
  }
}
