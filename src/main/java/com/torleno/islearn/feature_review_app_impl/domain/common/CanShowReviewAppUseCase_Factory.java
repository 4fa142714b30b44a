/*
 * Builds CanShowReviewAppUseCase objects for Dagger by pulling a date provider and a legacy
 * review-app preferences store from two injected Providers. get() resolves both providers at call
 * time and hands the results to newInstance, which calls the use case constructor, so each get()
 * yields a new use case object.
 */
package com.torleno.islearn.feature_review_app_impl.domain.common;

import com.torleno.islearn.coreutils.time.IDateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CanShowReviewAppUseCase_Factory implements Factory<CanShowReviewAppUseCase> {
  private final Provider<IDateProvider> currentDateProvider;

  private final Provider<ILegacyReviewAppPreferencesStore> legacyReviewAppPreferencesStoreProvider;

  public CanShowReviewAppUseCase_Factory(Provider<IDateProvider> currentDateProvider,
      Provider<ILegacyReviewAppPreferencesStore> legacyReviewAppPreferencesStoreProvider) {
    this.currentDateProvider = currentDateProvider;
    this.legacyReviewAppPreferencesStoreProvider = legacyReviewAppPreferencesStoreProvider;
  }

  @Override
  public CanShowReviewAppUseCase get() {
    // The argument order must match the constructor: date provider first, then the legacy store.
    return newInstance(currentDateProvider.get(), legacyReviewAppPreferencesStoreProvider.get());
  }

  public static CanShowReviewAppUseCase_Factory create(
      Provider<IDateProvider> currentDateProvider,
      Provider<ILegacyReviewAppPreferencesStore> legacyReviewAppPreferencesStoreProvider) {
    return new CanShowReviewAppUseCase_Factory(currentDateProvider, legacyReviewAppPreferencesStoreProvider);
  }

  public static CanShowReviewAppUseCase newInstance(IDateProvider currentDateProvider,
      ILegacyReviewAppPreferencesStore legacyReviewAppPreferencesStore) {
    return new CanShowReviewAppUseCase(currentDateProvider, legacyReviewAppPreferencesStore);
  }
}
