/*
 * Creates AwardedEmployeeViewModel instances from providers of the initial AwardedEmployeeState, a
 * base navigator and GetAwardedEmployeeInfoUseCase. The constructor and create() keep the three
 * providers without resolving them. get() resolves each in order and passes them to newInstance,
 * which calls the view model constructor, giving a new view model per call. Because the use case
 * also comes through a provider, a new use case may be built for each view model unless that
 * binding reuses one.
 */
package com.torleno.islearn.feature_awards_impl.presentation.awardedEmployee;

import com.torleno.islearn.core_navigation.IBaseNavigator;
import com.torleno.islearn.feature_awards_impl.domain.GetAwardedEmployeeInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AwardedEmployeeViewModel_Factory implements Factory<AwardedEmployeeViewModel> {
  private final Provider<AwardedEmployeeState> initialStateProvider;

  private final Provider<IBaseNavigator> navigatorProvider;

  private final Provider<GetAwardedEmployeeInfoUseCase> getAwardedEmployeeInfoProvider;

  public AwardedEmployeeViewModel_Factory(Provider<AwardedEmployeeState> initialStateProvider,
      Provider<IBaseNavigator> navigatorProvider,
      Provider<GetAwardedEmployeeInfoUseCase> getAwardedEmployeeInfoProvider) {
    this.initialStateProvider = initialStateProvider;
    this.navigatorProvider = navigatorProvider;
    this.getAwardedEmployeeInfoProvider = getAwardedEmployeeInfoProvider;
  }

  @Override
  public AwardedEmployeeViewModel get() {
    return newInstance(initialStateProvider.get(), navigatorProvider.get(), getAwardedEmployeeInfoProvider.get());
  }

  public static AwardedEmployeeViewModel_Factory create(
      Provider<AwardedEmployeeState> initialStateProvider,
      Provider<IBaseNavigator> navigatorProvider,
      Provider<GetAwardedEmployeeInfoUseCase> getAwardedEmployeeInfoProvider) {
    return new AwardedEmployeeViewModel_Factory(initialStateProvider, navigatorProvider, getAwardedEmployeeInfoProvider);
  }

  public static AwardedEmployeeViewModel newInstance(AwardedEmployeeState initialState,
      IBaseNavigator navigator, GetAwardedEmployeeInfoUseCase getAwardedEmployeeInfo) {
    // Parameter order must stay in step with the view model constructor and with the call in
    // get().
    return new AwardedEmployeeViewModel(initialState, navigator, getAwardedEmployeeInfo);
  }
}
