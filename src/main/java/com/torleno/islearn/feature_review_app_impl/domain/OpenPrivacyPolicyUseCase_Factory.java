/*
 * Creates OpenPrivacyPolicyUseCase from a user provider and a review navigator, resolving both on
 * each get call and passing them straight to the constructor, so each call yields a fresh use
 * case.
 */
package com.torleno.islearn.feature_review_app_impl.domain;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_review_app_impl.navigation.IReviewAppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenPrivacyPolicyUseCase_Factory implements Factory<OpenPrivacyPolicyUseCase> {
  /**
   * Resolved only inside get; holds the provider of the IUserProvider dependency, not the user
   * itself.
   */
  private final Provider<IUserProvider> userProvider;

  private final Provider<IReviewAppNavigator> navigatorProvider;

  public OpenPrivacyPolicyUseCase_Factory(Provider<IUserProvider> userProvider,
      Provider<IReviewAppNavigator> navigatorProvider) {
    this.userProvider = userProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public OpenPrivacyPolicyUseCase get() {
    // The user provider is resolved before the navigator, and each get creates a new use case.
    return newInstance(userProvider.get(), navigatorProvider.get());
  }

  public static OpenPrivacyPolicyUseCase_Factory create(Provider<IUserProvider> userProvider,
      Provider<IReviewAppNavigator> navigatorProvider) {
    return new OpenPrivacyPolicyUseCase_Factory(userProvider, navigatorProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies; get delegates here.
   */
  public static OpenPrivacyPolicyUseCase newInstance(IUserProvider userProvider,
      IReviewAppNavigator navigator) {
    return new OpenPrivacyPolicyUseCase(userProvider, navigator);
  }
}
