/*
 * Fills the review-app fields of an already constructed CertificatesFragment for Dagger.
 * injectMembers reads both providers once per call and writes the view model, then the view,
 * directly into the fragment's fields. The static inject methods each set one field and can be
 * called on their own.
 */
package com.torleno.islearn.achievements.ui.certificates;

import com.torleno.islearn.feature_review_app_api.IReviewAppView;
import com.torleno.islearn.feature_review_app_api.IReviewAppViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificatesFragment_MembersInjector implements MembersInjector<CertificatesFragment> {
  private final Provider<IReviewAppViewModel> reviewAppViewModelProvider;

  private final Provider<IReviewAppView> reviewAppViewProvider;

  public CertificatesFragment_MembersInjector(
      Provider<IReviewAppViewModel> reviewAppViewModelProvider,
      Provider<IReviewAppView> reviewAppViewProvider) {
    this.reviewAppViewModelProvider = reviewAppViewModelProvider;
    this.reviewAppViewProvider = reviewAppViewProvider;
  }

  public static MembersInjector<CertificatesFragment> create(
      Provider<IReviewAppViewModel> reviewAppViewModelProvider,
      Provider<IReviewAppView> reviewAppViewProvider) {
    return new CertificatesFragment_MembersInjector(reviewAppViewModelProvider, reviewAppViewProvider);
  }

  /**
   * Must run before the fragment reads either field; otherwise the fragment sees whatever values
   * those fields held beforehand.
   */
  @Override
  public void injectMembers(CertificatesFragment instance) {
    injectReviewAppViewModel(instance, reviewAppViewModelProvider.get());
    injectReviewAppView(instance, reviewAppViewProvider.get());
  }

  /**
   * Assigns the field directly, so reviewAppViewModel and reviewAppView must stay non-private and
   * visible from this package.
   */
  public static void injectReviewAppViewModel(CertificatesFragment instance,
      IReviewAppViewModel reviewAppViewModel) {
    instance.reviewAppViewModel = reviewAppViewModel;
  }

  public static void injectReviewAppView(CertificatesFragment instance,
      IReviewAppView reviewAppView) {
    instance.reviewAppView = reviewAppView;
  }
}
