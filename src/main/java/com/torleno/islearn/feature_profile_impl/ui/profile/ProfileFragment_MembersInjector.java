/*
 * Fills the three injected properties of ProfileFragment. injectMembers pulls one value from each
 * provider and assigns it straight to the fragment's public lateinit property. Each static inject
 * method writes one property and can also take a value without a provider. create only wraps the
 * providers. Nothing is cached, so every injectMembers call reads each provider again.
 */
package com.torleno.islearn.feature_profile_impl.ui.profile;

import com.torleno.islearn.feature_avatar_change_api.IAvatarChangeFragmentProvider;
import com.torleno.islearn.feature_review_app_api.IReviewAppView;
import com.torleno.islearn.feature_review_app_api.IReviewAppViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  /**
   * Supplies the review-app view model that ProfileFragment asks about rating conditions.
   */
  private final Provider<IReviewAppViewModel> mReviewAppViewModelProvider;

  private final Provider<IReviewAppView> mReviewAppViewProvider;

  private final Provider<IAvatarChangeFragmentProvider> avatarChangerFragmentProvider;

  public ProfileFragment_MembersInjector(Provider<IReviewAppViewModel> mReviewAppViewModelProvider, Provider<IReviewAppView> mReviewAppViewProvider, Provider<IAvatarChangeFragmentProvider> avatarChangerFragmentProvider) {
    this.mReviewAppViewModelProvider = mReviewAppViewModelProvider;
    this.mReviewAppViewProvider = mReviewAppViewProvider;
    this.avatarChangerFragmentProvider = avatarChangerFragmentProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<IReviewAppViewModel> mReviewAppViewModelProvider, Provider<IReviewAppView> mReviewAppViewProvider, Provider<IAvatarChangeFragmentProvider> avatarChangerFragmentProvider) {
    return new ProfileFragment_MembersInjector(mReviewAppViewModelProvider, mReviewAppViewProvider, avatarChangerFragmentProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // All three must be set before onCreate's back listener or onViewCreated reads them; the
    // fragment injects right after super.onCreate.
    injectMReviewAppViewModel(instance, mReviewAppViewModelProvider.get());
    injectMReviewAppView(instance, mReviewAppViewProvider.get());
    injectAvatarChangerFragmentProvider(instance, avatarChangerFragmentProvider.get());
  }

  public static void injectMReviewAppViewModel(ProfileFragment instance, IReviewAppViewModel mReviewAppViewModel) {
    // A plain field write, possible because the fragment declares the property as a public
    // lateinit var.
    instance.mReviewAppViewModel = mReviewAppViewModel;
  }

  public static void injectMReviewAppView(ProfileFragment instance, IReviewAppView mReviewAppView) {
    instance.mReviewAppView = mReviewAppView;
  }

  public static void injectAvatarChangerFragmentProvider(ProfileFragment instance, IAvatarChangeFragmentProvider avatarChangerFragmentProvider) {
    // Same property name and role as in the personal info screen's injector, but written on a
    // ProfileFragment.
    instance.avatarChangerFragmentProvider = avatarChangerFragmentProvider;
  }
}
