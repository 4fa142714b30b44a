/*
 * Dagger factory for the browser use case. get takes a user provider and a navigator from their
 * Providers and passes them to the module, which reads the account URL right then. Each get builds
 * a new use case, so one built before the user changed keeps the old account URL.
 */
package com.torleno.islearn.search.di;

import com.torleno.islearn.corecontent.utils.OpenLearningTrackInBrowserUseCase;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.search.navigation.ISearchNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideOpenLearningTrackInBrowserUseCaseFactory implements Factory<OpenLearningTrackInBrowserUseCase> {
  private final SearchModule module;

  private final Provider<IUserProvider> userProviderProvider;

  private final Provider<ISearchNavigator> navigatorProvider;

  public SearchModule_ProvideOpenLearningTrackInBrowserUseCaseFactory(SearchModule module, Provider<IUserProvider> userProviderProvider, Provider<ISearchNavigator> navigatorProvider) {
    this.module = module;
    this.userProviderProvider = userProviderProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public OpenLearningTrackInBrowserUseCase get() {
    // Both Providers are resolved on every get, the user provider first.
    return provideOpenLearningTrackInBrowserUseCase(module, userProviderProvider.get(), navigatorProvider.get());
  }

  public static SearchModule_ProvideOpenLearningTrackInBrowserUseCaseFactory create(SearchModule module, Provider<IUserProvider> userProviderProvider, Provider<ISearchNavigator> navigatorProvider) {
    return new SearchModule_ProvideOpenLearningTrackInBrowserUseCaseFactory(module, userProviderProvider, navigatorProvider);
  }

  public static OpenLearningTrackInBrowserUseCase provideOpenLearningTrackInBrowserUseCase(SearchModule instance, IUserProvider userProvider, ISearchNavigator navigator) {
    // A null from the module throws here rather than reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideOpenLearningTrackInBrowserUseCase(userProvider, navigator));
  }
}
