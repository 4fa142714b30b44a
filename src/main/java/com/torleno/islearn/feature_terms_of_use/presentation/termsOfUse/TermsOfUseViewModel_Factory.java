/*
 * Builds TermsOfUseViewModel objects for Dagger from four injected Providers. Each get() asks
 * every provider for a value and hands all four to the view model constructor through newInstance.
 * create only wraps the providers in a factory, while newInstance lets a caller that already holds
 * the four values build a view model directly.
 */
package com.torleno.islearn.feature_terms_of_use.presentation.termsOfUse;

import com.torleno.islearn.core_navigation.IBaseNavigator;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_terms_of_use.ui.TermsOfUseStringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TermsOfUseViewModel_Factory implements Factory<TermsOfUseViewModel> {
  // Providers are queried again on every get(), so whether two view models share an object depends
  // on the binding behind each provider.
  private final Provider<TermsOfUseState> initialStateProvider;

  private final Provider<IUserProvider> userProvider;

  private final Provider<TermsOfUseStringProvider> stringProviderProvider;

  private final Provider<IBaseNavigator> navigatorProvider;

  public TermsOfUseViewModel_Factory(Provider<TermsOfUseState> initialStateProvider,
      Provider<IUserProvider> userProvider,
      Provider<TermsOfUseStringProvider> stringProviderProvider,
      Provider<IBaseNavigator> navigatorProvider) {
    this.initialStateProvider = initialStateProvider;
    this.userProvider = userProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public TermsOfUseViewModel get() {
    // Java evaluates the four Provider.get() calls left to right, in the constructor's own
    // parameter order: initial state, user provider, string provider, navigator.
    return newInstance(initialStateProvider.get(), userProvider.get(), stringProviderProvider.get(), navigatorProvider.get());
  }

  public static TermsOfUseViewModel_Factory create(
      Provider<TermsOfUseState> initialStateProvider, Provider<IUserProvider> userProvider,
      Provider<TermsOfUseStringProvider> stringProviderProvider,
      Provider<IBaseNavigator> navigatorProvider) {
    return new TermsOfUseViewModel_Factory(initialStateProvider, userProvider, stringProviderProvider, navigatorProvider);
  }

  public static TermsOfUseViewModel newInstance(TermsOfUseState initialState,
      IUserProvider userProvider, TermsOfUseStringProvider stringProvider,
      IBaseNavigator navigator) {
    // Called by get() and open to callers that skip the providers; no null checks are made here.
    return new TermsOfUseViewModel(initialState, userProvider, stringProvider, navigator);
  }
}
