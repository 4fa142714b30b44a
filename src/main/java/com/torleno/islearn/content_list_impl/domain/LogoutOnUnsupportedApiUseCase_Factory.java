/*
 * Builds a LogoutOnUnsupportedApiUseCase from four Dagger providers: the logout use case, the
 * content list navigator, a CoroutineScope and a CoroutineContextProvider. The constructor and
 * create only store the providers. get resolves all four each time and hands them to newInstance,
 * which calls the use case constructor.
 */
package com.torleno.islearn.content_list_impl.domain;

import com.torleno.islearn.content_list_impl.navigation.IContentListNavigator;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.ILogoutUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class LogoutOnUnsupportedApiUseCase_Factory implements Factory<LogoutOnUnsupportedApiUseCase> {
  private final Provider<ILogoutUseCase> logoutProvider;

  private final Provider<IContentListNavigator> navigatorProvider;

  /**
   * Supplies a CoroutineScope for the use case, separate from the CoroutineContextProvider. The
   * scope comes from the graph rather than being created by the use case.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public LogoutOnUnsupportedApiUseCase_Factory(Provider<ILogoutUseCase> logoutProvider,
      Provider<IContentListNavigator> navigatorProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.logoutProvider = logoutProvider;
    this.navigatorProvider = navigatorProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public LogoutOnUnsupportedApiUseCase get() {
    // All four providers are read once per call and in field order, so every get returns a new use
    // case instance. Whether those instances share a scope or navigator depends on each provider's
    // scoping.
    return newInstance(logoutProvider.get(), navigatorProvider.get(), coroutineScopeProvider.get(), coroutineContextProvider.get());
  }

  public static LogoutOnUnsupportedApiUseCase_Factory create(
      Provider<ILogoutUseCase> logoutProvider, Provider<IContentListNavigator> navigatorProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new LogoutOnUnsupportedApiUseCase_Factory(logoutProvider, navigatorProvider, coroutineScopeProvider, coroutineContextProvider);
  }

  /**
   * Builds the use case directly from already resolved dependencies without touching any provider.
   */
  public static LogoutOnUnsupportedApiUseCase newInstance(ILogoutUseCase logout,
      IContentListNavigator navigator, CoroutineScope coroutineScope,
      CoroutineContextProvider coroutineContextProvider) {
    return new LogoutOnUnsupportedApiUseCase(logout, navigator, coroutineScope, coroutineContextProvider);
  }
}
