/*
 * Builds ReviewDraftRepository objects for the dependency graph from three providers: the draft
 * storage, the coroutine context provider and the user provider. The factory holds the providers
 * and asks each one for a value whenever get is called, so how long those values live is up to the
 * providers.
 */
package com.torleno.islearn.feature_course_reviews_impl.data;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_course_reviews_impl.data.local.ReviewDraftStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewDraftRepository_Factory implements Factory<ReviewDraftRepository> {
  private final Provider<ReviewDraftStorage> storageProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<IUserProvider> userProvider;

  /**
   * Providers are stored unresolved, and nothing is fetched until get.
   */
  public ReviewDraftRepository_Factory(Provider<ReviewDraftStorage> storageProvider, Provider<CoroutineContextProvider> coroutineContextProvider, Provider<IUserProvider> userProvider) {
    this.storageProvider = storageProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.userProvider = userProvider;
  }

  /**
   * Each call builds a new repository from the providers' current values.
   */
  @Override
  public ReviewDraftRepository get() {
    return newInstance(storageProvider.get(), coroutineContextProvider.get(), userProvider.get());
  }

  public static ReviewDraftRepository_Factory create(Provider<ReviewDraftStorage> storageProvider, Provider<CoroutineContextProvider> coroutineContextProvider, Provider<IUserProvider> userProvider) {
    return new ReviewDraftRepository_Factory(storageProvider, coroutineContextProvider, userProvider);
  }

  /**
   * Builds a repository from values already at hand, with no providers involved.
   */
  public static ReviewDraftRepository newInstance(ReviewDraftStorage storage, CoroutineContextProvider coroutineContextProvider, IUserProvider userProvider) {
    return new ReviewDraftRepository(storage, coroutineContextProvider, userProvider);
  }
}
