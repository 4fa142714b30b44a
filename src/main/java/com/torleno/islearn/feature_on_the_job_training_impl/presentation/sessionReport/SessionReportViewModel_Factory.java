/*
 * Dagger factory that builds a SessionReportViewModel from three providers: the initial report
 * state, the use case that gets the report URL, and the navigator. The constructor only stores the
 * providers; they are read when get runs, so each get asks each provider anew.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionReport;

import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetSessionReportUrlUseCase;
import com.torleno.islearn.feature_on_the_job_training_impl.navigation.IOnTheJobTrainingNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionReportViewModel_Factory implements Factory<SessionReportViewModel> {
  private final Provider<SessionReportState> initialStateProvider;

  private final Provider<GetSessionReportUrlUseCase> getSessionReportUrlProvider;

  private final Provider<IOnTheJobTrainingNavigator> navigatorProvider;

  public SessionReportViewModel_Factory(Provider<SessionReportState> initialStateProvider, Provider<GetSessionReportUrlUseCase> getSessionReportUrlProvider, Provider<IOnTheJobTrainingNavigator> navigatorProvider) {
    this.initialStateProvider = initialStateProvider;
    this.getSessionReportUrlProvider = getSessionReportUrlProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SessionReportViewModel get() {
    // Each call builds a new view model; whether its three arguments are shared between calls
    // depends on the providers, not on this factory.
    return newInstance(initialStateProvider.get(), getSessionReportUrlProvider.get(), navigatorProvider.get());
  }

  public static SessionReportViewModel_Factory create(Provider<SessionReportState> initialStateProvider, Provider<GetSessionReportUrlUseCase> getSessionReportUrlProvider, Provider<IOnTheJobTrainingNavigator> navigatorProvider) {
    return new SessionReportViewModel_Factory(initialStateProvider, getSessionReportUrlProvider, navigatorProvider);
  }

  /**
   * Builds the view model straight from given values, without going through the providers.
   */
  public static SessionReportViewModel newInstance(SessionReportState initialState, GetSessionReportUrlUseCase getSessionReportUrl, IOnTheJobTrainingNavigator navigator) {
    return new SessionReportViewModel(initialState, getSessionReportUrl, navigator);
  }
}
