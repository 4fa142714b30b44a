/*
 * Supplies RefreshCoursesListUseCase instances to Dagger by wiring a user repository, a content
 * repository and a coroutine context provider into its constructor. It has the same shape as the
 * catalog use case's factory but holds IContentRepository where that one holds ICatalogRepository.
 * Providers are only queried in get, once each per call.
 */
package com.torleno.islearn.content_list_impl.domain.refresh;

import com.torleno.islearn.corecontent.domain.content.IContentRepository;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshCoursesListUseCase_Factory implements Factory<RefreshCoursesListUseCase> {
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IContentRepository> contentRepositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public RefreshCoursesListUseCase_Factory(Provider<IUserRepository> userRepositoryProvider,
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public RefreshCoursesListUseCase get() {
    // Each call gives a new use case built from whatever the three providers return at that
    // moment, passed in constructor order.
    return newInstance(userRepositoryProvider.get(), contentRepositoryProvider.get(), coroutineContextProvider.get());
  }

  public static RefreshCoursesListUseCase_Factory create(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    // Static entry point for Dagger wiring that matches the public constructor argument for
    // argument.
    return new RefreshCoursesListUseCase_Factory(userRepositoryProvider, contentRepositoryProvider, coroutineContextProvider);
  }

  public static RefreshCoursesListUseCase newInstance(IUserRepository userRepository,
      IContentRepository contentRepository, CoroutineContextProvider coroutineContextProvider) {
    return new RefreshCoursesListUseCase(userRepository, contentRepository, coroutineContextProvider);
  }
}
