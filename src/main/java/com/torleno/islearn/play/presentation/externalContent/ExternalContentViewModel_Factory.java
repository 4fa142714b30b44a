/*
 * Supplies ExternalContentViewModel instances from an initial ExternalContentState, a
 * course-status request use case and a navigator. get resolves the three providers in that order
 * and passes them to newInstance, which calls the view model constructor. create only stores the
 * providers, so nothing is resolved until get runs, and each get call builds a new view model.
 */
package com.torleno.islearn.play.presentation.externalContent;

import com.torleno.islearn.core_navigation.IBaseNavigator;
import com.torleno.islearn.corecontent.domain.externalContent.RequestCourseStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalContentViewModel_Factory implements Factory<ExternalContentViewModel> {
  /**
   * The starting state comes through a provider like the other dependencies, so a view model
   * starts from whatever the ExternalContentState binding yields at the moment get runs.
   */
  private final Provider<ExternalContentState> initialStateProvider;

  private final Provider<RequestCourseStatusUseCase> requestCourseStatusProvider;

  private final Provider<IBaseNavigator> navigatorProvider;

  public ExternalContentViewModel_Factory(Provider<ExternalContentState> initialStateProvider,
      Provider<RequestCourseStatusUseCase> requestCourseStatusProvider,
      Provider<IBaseNavigator> navigatorProvider) {
    this.initialStateProvider = initialStateProvider;
    this.requestCourseStatusProvider = requestCourseStatusProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ExternalContentViewModel get() {
    // A failure in any provider here stops construction before the view model exists; no partly
    // built instance is returned.
    return newInstance(initialStateProvider.get(), requestCourseStatusProvider.get(), navigatorProvider.get());
  }

  public static ExternalContentViewModel_Factory create(
      Provider<ExternalContentState> initialStateProvider,
      Provider<RequestCourseStatusUseCase> requestCourseStatusProvider,
      Provider<IBaseNavigator> navigatorProvider) {
    return new ExternalContentViewModel_Factory(initialStateProvider, requestCourseStatusProvider, navigatorProvider);
  }

  /**
   * Lets code that already holds the three objects build a view model without going through
   * providers.
   */
  public static ExternalContentViewModel newInstance(ExternalContentState initialState,
      RequestCourseStatusUseCase requestCourseStatus, IBaseNavigator navigator) {
    return new ExternalContentViewModel(initialState, requestCourseStatus, navigator);
  }
}
