/*
 * Builds CanShowAfterViewCertificatesUseCase from three dependencies: the certificates preferences
 * store, the review preference store and a CanShowReviewAppUseCase. get resolves them in that
 * order on every call and passes them to newInstance, which creates a new use case each time.
 * Because CanShowReviewAppUseCase also comes through a provider, each get may build that inner use
 * case and its own dependencies again, unless its provider caches it.
 */
package com.torleno.islearn.feature_review_app_impl.domain.certificate;

import com.torleno.islearn.feature_review_app_impl.domain.common.CanShowReviewAppUseCase;
import com.torleno.islearn.feature_review_app_impl.domain.common.IReviewAppPreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CanShowAfterViewCertificatesUseCase_Factory implements Factory<CanShowAfterViewCertificatesUseCase> {
  /**
   * Certificates store provider, resolved only inside get.
   */
  private final Provider<ICertificatesPreferencesStore> certificateStoreProvider;

  /**
   * Provider for the shared review preference store, distinct from the certificates store above.
   */
  private final Provider<IReviewAppPreferenceStore> reviewAppPreferenceStoreProvider;

  /**
   * Provider of another use case; resolving it may itself build further dependencies.
   */
  private final Provider<CanShowReviewAppUseCase> canShowReviewAppProvider;

  public CanShowAfterViewCertificatesUseCase_Factory(
      Provider<ICertificatesPreferencesStore> certificateStoreProvider,
      Provider<IReviewAppPreferenceStore> reviewAppPreferenceStoreProvider,
      Provider<CanShowReviewAppUseCase> canShowReviewAppProvider) {
    this.certificateStoreProvider = certificateStoreProvider;
    this.reviewAppPreferenceStoreProvider = reviewAppPreferenceStoreProvider;
    this.canShowReviewAppProvider = canShowReviewAppProvider;
  }

  @Override
  public CanShowAfterViewCertificatesUseCase get() {
    // Resolution order certificate store, review store, inner use case matches newInstance's
    // parameters; a failing provider stops the later ones from being called.
    return newInstance(certificateStoreProvider.get(), reviewAppPreferenceStoreProvider.get(), canShowReviewAppProvider.get());
  }

  public static CanShowAfterViewCertificatesUseCase_Factory create(
      Provider<ICertificatesPreferencesStore> certificateStoreProvider,
      Provider<IReviewAppPreferenceStore> reviewAppPreferenceStoreProvider,
      Provider<CanShowReviewAppUseCase> canShowReviewAppProvider) {
    return new CanShowAfterViewCertificatesUseCase_Factory(certificateStoreProvider, reviewAppPreferenceStoreProvider, canShowReviewAppProvider);
  }

  /**
   * Constructs directly for callers that already hold all three dependencies; get delegates here.
   */
  public static CanShowAfterViewCertificatesUseCase newInstance(
      ICertificatesPreferencesStore certificateStore,
      IReviewAppPreferenceStore reviewAppPreferenceStore,
      CanShowReviewAppUseCase canShowReviewAppUseCase) {
    return new CanShowAfterViewCertificatesUseCase(certificateStore, reviewAppPreferenceStore, canShowReviewAppUseCase);
  }
}
