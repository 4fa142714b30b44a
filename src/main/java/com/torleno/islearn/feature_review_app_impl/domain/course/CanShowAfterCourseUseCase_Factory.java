/*
 * Creates CanShowAfterCourseUseCase objects for Dagger from three dependencies: the review-app
 * preference store, a CanShowReviewAppUseCase, and a course preferences store. The
 * CanShowReviewAppUseCase arrives through a Provider, so whatever binding supplies it, such as
 * CanShowReviewAppUseCase_Factory, is asked for an object each time get() runs. Providers stay
 * unresolved until get(), which calls newInstance with the three values in constructor order.
 */
package com.torleno.islearn.feature_review_app_impl.domain.course;

import com.torleno.islearn.feature_review_app_impl.domain.common.CanShowReviewAppUseCase;
import com.torleno.islearn.feature_review_app_impl.domain.common.IReviewAppPreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CanShowAfterCourseUseCase_Factory implements Factory<CanShowAfterCourseUseCase> {
  private final Provider<IReviewAppPreferenceStore> preferenceStoreProvider;

  private final Provider<CanShowReviewAppUseCase> canShowReviewAppProvider;

  private final Provider<ICoursePreferencesStore> coursesPreferencesStoreProvider;

  public CanShowAfterCourseUseCase_Factory(
      Provider<IReviewAppPreferenceStore> preferenceStoreProvider,
      Provider<CanShowReviewAppUseCase> canShowReviewAppProvider,
      Provider<ICoursePreferencesStore> coursesPreferencesStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.canShowReviewAppProvider = canShowReviewAppProvider;
    this.coursesPreferencesStoreProvider = coursesPreferencesStoreProvider;
  }

  @Override
  public CanShowAfterCourseUseCase get() {
    // The providers are resolved left to right in field order, so if one throws, the later ones
    // are never asked and no use case is created.
    return newInstance(preferenceStoreProvider.get(), canShowReviewAppProvider.get(), coursesPreferencesStoreProvider.get());
  }

  public static CanShowAfterCourseUseCase_Factory create(
      Provider<IReviewAppPreferenceStore> preferenceStoreProvider,
      Provider<CanShowReviewAppUseCase> canShowReviewAppProvider,
      Provider<ICoursePreferencesStore> coursesPreferencesStoreProvider) {
    return new CanShowAfterCourseUseCase_Factory(preferenceStoreProvider, canShowReviewAppProvider, coursesPreferencesStoreProvider);
  }

  public static CanShowAfterCourseUseCase newInstance(IReviewAppPreferenceStore preferenceStore,
      CanShowReviewAppUseCase canShowReviewApp, ICoursePreferencesStore coursesPreferencesStore) {
    return new CanShowAfterCourseUseCase(preferenceStore, canShowReviewApp, coursesPreferencesStore);
  }
}
