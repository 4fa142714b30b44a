/*
 * Supplies AwardsListViewModel objects through dagger's Factory interface. The constructor only
 * stores three providers, and nothing is fetched from them until get() runs. get() reads one value
 * from each provider and forwards them to newInstance, which is the single place that calls the
 * view model constructor. The static create wraps the providers in a new factory, while
 * newInstance lets callers that already hold the three values skip the providers.
 */
package com.torleno.islearn.feature_awards_impl.presentation.awardsList;

import com.torleno.islearn.core_navigation.IBaseNavigator;
import com.torleno.islearn.feature_awards_impl.domain.GetAwardsListUrlUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AwardsListViewModel_Factory implements Factory<AwardsListViewModel> {
  private final Provider<AwardsListState> initialStateProvider;

  private final Provider<IBaseNavigator> navigatorProvider;

  private final Provider<GetAwardsListUrlUseCase> getAwardsListUrlProvider;

  public AwardsListViewModel_Factory(Provider<AwardsListState> initialStateProvider,
      Provider<IBaseNavigator> navigatorProvider,
      Provider<GetAwardsListUrlUseCase> getAwardsListUrlProvider) {
    this.initialStateProvider = initialStateProvider;
    this.navigatorProvider = navigatorProvider;
    this.getAwardsListUrlProvider = getAwardsListUrlProvider;
  }

  @Override
  public AwardsListViewModel get() {
    // Providers are read on every call, so each provider decides whether two view models share a
    // state or use case object; this factory does not.
    return newInstance(initialStateProvider.get(), navigatorProvider.get(), getAwardsListUrlProvider.get());
  }

  public static AwardsListViewModel_Factory create(Provider<AwardsListState> initialStateProvider,
      Provider<IBaseNavigator> navigatorProvider,
      Provider<GetAwardsListUrlUseCase> getAwardsListUrlProvider) {
    return new AwardsListViewModel_Factory(initialStateProvider, navigatorProvider, getAwardsListUrlProvider);
  }

  public static AwardsListViewModel newInstance(AwardsListState initialState, IBaseNavigator navigator,
      GetAwardsListUrlUseCase getAwardsListUrl) {
    return new AwardsListViewModel(initialState, navigator, getAwardsListUrl);
  }
}
