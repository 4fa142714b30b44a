/*
 * Writes the fragment's insets provider: the injector keeps a Provider, and each injectMembers
 * call asks it for a value and assigns it through the static injectInsetsProvider, which callers
 * can also use with an object they already hold.
 */
package com.torleno.islearn.feature_course_reviews_impl.ui;

import com.torleno.islearn.coreui.ui.fragments.IInsetsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewsRootFragment_MembersInjector implements MembersInjector<ReviewsRootFragment> {
  private final Provider<IInsetsProvider> insetsProvider;

  public ReviewsRootFragment_MembersInjector(Provider<IInsetsProvider> insetsProvider) {
    this.insetsProvider = insetsProvider;
  }

  public static MembersInjector<ReviewsRootFragment> create(
      Provider<IInsetsProvider> insetsProvider) {
    return new ReviewsRootFragment_MembersInjector(insetsProvider);
  }

  @Override
  public void injectMembers(ReviewsRootFragment instance) {
    injectInsetsProvider(instance, insetsProvider.get());
  }

  public static void injectInsetsProvider(ReviewsRootFragment instance,
      IInsetsProvider insetsProvider) {
    // Direct field write, so the fragment's field must not be private.
    instance.insetsProvider = insetsProvider;
  }
}
