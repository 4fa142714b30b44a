/*
 * Supplies LearningTrackRestrictionsProvider instances. Each get() call takes the date provider
 * from its Provider and passes it to newInstance, so every call constructs a fresh restrictions
 * provider.
 */
package com.torleno.islearn.corecontent.repository.learningTrack;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningTrackRestrictionsProvider_Factory implements Factory<LearningTrackRestrictionsProvider> {
  private final Provider<IThreeTenDateProvider> dateProvider;

  public LearningTrackRestrictionsProvider_Factory(Provider<IThreeTenDateProvider> dateProvider) {
    this.dateProvider = dateProvider;
  }

  @Override
  public LearningTrackRestrictionsProvider get() {
    // The date provider is fetched here rather than in the constructor, so building the factory
    // never triggers dependency resolution.
    return newInstance(dateProvider.get());
  }

  public static LearningTrackRestrictionsProvider_Factory create(
      Provider<IThreeTenDateProvider> dateProvider) {
    return new LearningTrackRestrictionsProvider_Factory(dateProvider);
  }

  public static LearningTrackRestrictionsProvider newInstance(IThreeTenDateProvider dateProvider) {
    return new LearningTrackRestrictionsProvider(dateProvider);
  }
}
