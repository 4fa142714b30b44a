/*
 * Exposes ILocalLearningTrackStorage to the dependency graph by forwarding to
 * localLearningTrackStorage() on a stored CoreContentApiModule. Both get() and the static method
 * end in the same null check.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.ILocalLearningTrackStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_LocalLearningTrackStorageFactory implements Factory<ILocalLearningTrackStorage> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_LocalLearningTrackStorageFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public ILocalLearningTrackStorage get() {
    // The factory caches nothing, so repeated calls reach the module each time.
    return localLearningTrackStorage(module);
  }

  public static CoreContentApiModule_LocalLearningTrackStorageFactory create(
      CoreContentApiModule module) {
    return new CoreContentApiModule_LocalLearningTrackStorageFactory(module);
  }

  public static ILocalLearningTrackStorage localLearningTrackStorage(CoreContentApiModule instance) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.localLearningTrackStorage());
  }
}
