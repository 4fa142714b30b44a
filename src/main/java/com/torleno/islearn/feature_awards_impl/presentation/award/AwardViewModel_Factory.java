/*
 * Assembles AwardViewModel instances from three providers: the initial AwardState, a base
 * navigator and GetAwardUrlUseCase. The initial state comes through a Provider like the other
 * dependencies, so each get() call may receive a different state object if that provider creates
 * one per call. get() resolves all three in constructor order and delegates to newInstance.
 */
package com.torleno.islearn.feature_awards_impl.presentation.award;

import com.torleno.islearn.core_navigation.IBaseNavigator;
import com.torleno.islearn.feature_awards_impl.domain.GetAwardUrlUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AwardViewModel_Factory implements Factory<AwardViewModel> {
  private final Provider<AwardState> initialStateProvider;

  private final Provider<IBaseNavigator> navigatorProvider;

  private final Provider<GetAwardUrlUseCase> getAwardUrlProvider;

  public AwardViewModel_Factory(Provider<AwardState> initialStateProvider,
      Provider<IBaseNavigator> navigatorProvider,
      Provider<GetAwardUrlUseCase> getAwardUrlProvider) {
    this.initialStateProvider = initialStateProvider;
    this.navigatorProvider = navigatorProvider;
    this.getAwardUrlProvider = getAwardUrlProvider;
  }

  @Override
  public AwardViewModel get() {
    return newInstance(initialStateProvider.get(), navigatorProvider.get(), getAwardUrlProvider.get());
  }

  public static AwardViewModel_Factory create(Provider<AwardState> initialStateProvider,
      Provider<IBaseNavigator> navigatorProvider,
      Provider<GetAwardUrlUseCase> getAwardUrlProvider) {
    return new AwardViewModel_Factory(initialStateProvider, navigatorProvider, getAwardUrlProvider);
  }

  /**
   * The argument order (state, navigator, use case) mirrors the view model constructor and the
   * call in get().
   */
  public static AwardViewModel newInstance(AwardState initialState, IBaseNavigator navigator,
      GetAwardUrlUseCase getAwardUrl) {
    return new AwardViewModel(initialState, navigator, getAwardUrl);
  }
}
