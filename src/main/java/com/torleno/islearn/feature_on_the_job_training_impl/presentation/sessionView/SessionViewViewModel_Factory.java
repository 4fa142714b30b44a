/*
 * Dagger factory that builds SessionViewViewModel from five providers: initial state, the close
 * use case, the session request repository, the date provider and the navigator. The constructor
 * stores the providers unread; they are queried only inside get, which makes a new view model per
 * call.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionView;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_on_the_job_training_impl.data.sessionView.SessionRequestRepository;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.CloseSessionViewUseCase;
import com.torleno.islearn.feature_on_the_job_training_impl.navigation.IOnTheJobTrainingNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionViewViewModel_Factory implements Factory<SessionViewViewModel> {
  private final Provider<SessionViewState> initialStateProvider;

  /**
   * Supplies the use case that the view model's close runs once any pending save has finished.
   */
  private final Provider<CloseSessionViewUseCase> closeSessionViewProvider;

  /**
   * Supplies the repository where the view model keeps each result the page makes for the session.
   */
  private final Provider<SessionRequestRepository> repositoryProvider;

  /**
   * Supplies the clock whose current time stamps each saved result as its cache date.
   */
  private final Provider<IThreeTenDateProvider> dateProviderProvider;

  private final Provider<IOnTheJobTrainingNavigator> navigatorProvider;

  public SessionViewViewModel_Factory(Provider<SessionViewState> initialStateProvider, Provider<CloseSessionViewUseCase> closeSessionViewProvider, Provider<SessionRequestRepository> repositoryProvider, Provider<IThreeTenDateProvider> dateProviderProvider, Provider<IOnTheJobTrainingNavigator> navigatorProvider) {
    this.initialStateProvider = initialStateProvider;
    this.closeSessionViewProvider = closeSessionViewProvider;
    this.repositoryProvider = repositoryProvider;
    this.dateProviderProvider = dateProviderProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SessionViewViewModel get() {
    // Reads the five providers in the order of the view model's constructor parameters; each call
    // yields a separate view model.
    return newInstance(initialStateProvider.get(), closeSessionViewProvider.get(), repositoryProvider.get(), dateProviderProvider.get(), navigatorProvider.get());
  }

  public static SessionViewViewModel_Factory create(Provider<SessionViewState> initialStateProvider, Provider<CloseSessionViewUseCase> closeSessionViewProvider, Provider<SessionRequestRepository> repositoryProvider, Provider<IThreeTenDateProvider> dateProviderProvider, Provider<IOnTheJobTrainingNavigator> navigatorProvider) {
    return new SessionViewViewModel_Factory(initialStateProvider, closeSessionViewProvider, repositoryProvider, dateProviderProvider, navigatorProvider);
  }

  /**
   * Builds the view model straight from given values, without the providers.
   */
  public static SessionViewViewModel newInstance(SessionViewState initialState, CloseSessionViewUseCase closeSessionView, SessionRequestRepository repository, IThreeTenDateProvider dateProvider, IOnTheJobTrainingNavigator navigator) {
    return new SessionViewViewModel(initialState, closeSessionView, repository, dateProvider, navigator);
  }
}
