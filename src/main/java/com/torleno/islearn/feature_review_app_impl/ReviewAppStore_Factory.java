/*
 * Assembles ReviewAppStore from nine providers: an IReviewAppStore, a navigator, a dialog holder,
 * a coroutine context provider, three use cases named after courses, certificates and ranks, and
 * two feature toggles. The constructor only stores the providers; get() resolves each one once,
 * left to right, and passes the nine values to newInstance, which forwards them unchanged to the
 * ReviewAppStore constructor. Because every get() call resolves all nine providers again, each
 * call yields a new ReviewAppStore. The static create method mirrors the constructor, and
 * newInstance lets callers build the store from dependencies they already hold.
 */
package com.torleno.islearn.feature_review_app_impl;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_review_app_impl.domain.certificate.CanShowAfterViewCertificatesUseCase;
import com.torleno.islearn.feature_review_app_impl.domain.course.CanShowAfterCourseUseCase;
import com.torleno.islearn.feature_review_app_impl.domain.rank.CanShowAfterViewRankUseCase;
import com.torleno.islearn.feature_review_app_impl.navigation.IReviewAppNavigator;
import com.torleno.islearn.feature_review_app_impl.presentation.IReviewAppStore;
import com.torleno.islearn.feature_review_app_impl.ui.reviewApp.legacy.ReviewAppDialogHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewAppStore_Factory implements Factory<ReviewAppStore> {
  /**
   * Provides the IReviewAppStore value that the ReviewAppStore constructor receives as its first
   * argument.
   */
  private final Provider<IReviewAppStore> storeProvider;

  private final Provider<IReviewAppNavigator> navigatorProvider;

  private final Provider<ReviewAppDialogHolder> dialogHolderProvider;

  /**
   * A Provider whose get() returns a CoroutineContextProvider object; the value is passed through
   * to the store as it is.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<CanShowAfterCourseUseCase> canShowAfterCourseReviewAppProvider;

  private final Provider<CanShowAfterViewCertificatesUseCase> canShowAfterViewCertificatesProvider;

  private final Provider<CanShowAfterViewRankUseCase> canShowAfterViewRankUseCaseProvider;

  /**
   * The two toggles are distinct types, FirebaseRedesignedReviewAppFeatureToggle here and
   * FirebaseReviewAppFeatureToggle below, so the compiler rejects any swap between them in the
   * constructor or newInstance arguments.
   */
  private final Provider<FirebaseRedesignedReviewAppFeatureToggle> redesignFeatureToggleProvider;

  private final Provider<FirebaseReviewAppFeatureToggle> enabledFeatureToggleProvider;

  public ReviewAppStore_Factory(Provider<IReviewAppStore> storeProvider,
      Provider<IReviewAppNavigator> navigatorProvider,
      Provider<ReviewAppDialogHolder> dialogHolderProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<CanShowAfterCourseUseCase> canShowAfterCourseReviewAppProvider,
      Provider<CanShowAfterViewCertificatesUseCase> canShowAfterViewCertificatesProvider,
      Provider<CanShowAfterViewRankUseCase> canShowAfterViewRankUseCaseProvider,
      Provider<FirebaseRedesignedReviewAppFeatureToggle> redesignFeatureToggleProvider,
      Provider<FirebaseReviewAppFeatureToggle> enabledFeatureToggleProvider) {
    this.storeProvider = storeProvider;
    this.navigatorProvider = navigatorProvider;
    this.dialogHolderProvider = dialogHolderProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.canShowAfterCourseReviewAppProvider = canShowAfterCourseReviewAppProvider;
    this.canShowAfterViewCertificatesProvider = canShowAfterViewCertificatesProvider;
    this.canShowAfterViewRankUseCaseProvider = canShowAfterViewRankUseCaseProvider;
    this.redesignFeatureToggleProvider = redesignFeatureToggleProvider;
    this.enabledFeatureToggleProvider = enabledFeatureToggleProvider;
  }

  @Override
  public ReviewAppStore get() {
    return newInstance(storeProvider.get(), navigatorProvider.get(), dialogHolderProvider.get(), coroutineContextProvider.get(), canShowAfterCourseReviewAppProvider.get(), canShowAfterViewCertificatesProvider.get(), canShowAfterViewRankUseCaseProvider.get(), redesignFeatureToggleProvider.get(), enabledFeatureToggleProvider.get());
  }

  public static ReviewAppStore_Factory create(Provider<IReviewAppStore> storeProvider,
      Provider<IReviewAppNavigator> navigatorProvider,
      Provider<ReviewAppDialogHolder> dialogHolderProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<CanShowAfterCourseUseCase> canShowAfterCourseReviewAppProvider,
      Provider<CanShowAfterViewCertificatesUseCase> canShowAfterViewCertificatesProvider,
      Provider<CanShowAfterViewRankUseCase> canShowAfterViewRankUseCaseProvider,
      Provider<FirebaseRedesignedReviewAppFeatureToggle> redesignFeatureToggleProvider,
      Provider<FirebaseReviewAppFeatureToggle> enabledFeatureToggleProvider) {
    return new ReviewAppStore_Factory(storeProvider, navigatorProvider, dialogHolderProvider, coroutineContextProvider, canShowAfterCourseReviewAppProvider, canShowAfterViewCertificatesProvider, canShowAfterViewRankUseCaseProvider, redesignFeatureToggleProvider, enabledFeatureToggleProvider);
  }

  /**
   * Usable without a factory, for example by hand-written wiring, as long as all nine dependencies
   * are supplied in constructor order.
   */
  public static ReviewAppStore newInstance(IReviewAppStore store, IReviewAppNavigator navigator,
      ReviewAppDialogHolder dialogHolder, CoroutineContextProvider coroutineContextProvider,
      CanShowAfterCourseUseCase canShowAfterCourseReviewApp,
      CanShowAfterViewCertificatesUseCase canShowAfterViewCertificates,
      CanShowAfterViewRankUseCase canShowAfterViewRankUseCase,
      FirebaseRedesignedReviewAppFeatureToggle redesignFeatureToggle,
      FirebaseReviewAppFeatureToggle enabledFeatureToggle) {
    return new ReviewAppStore(store, navigator, dialogHolder, coroutineContextProvider, canShowAfterCourseReviewApp, canShowAfterViewCertificates, canShowAfterViewRankUseCase, redesignFeatureToggle, enabledFeatureToggle);
  }
}
