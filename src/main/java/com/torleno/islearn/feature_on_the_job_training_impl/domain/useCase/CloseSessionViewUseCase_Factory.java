/*
 * Lets Dagger build CloseSessionViewUseCase from seven providers, one for each constructor
 * parameter and in the same order. get asks every provider afresh, so each call yields a new use
 * case. create wraps the providers in a factory, and newInstance calls the constructor with ready
 * objects.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_on_the_job_training_impl.data.sessionView.SessionRequestRepository;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.TrainingSessionsCache;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.sessionCount.SessionCountProducer;
import com.torleno.islearn.feature_on_the_job_training_impl.navigation.IOnTheJobTrainingNavigator;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionView.SessionInfoUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds providers, not instances, so nothing is created until get runs.
 */
public final class CloseSessionViewUseCase_Factory implements Factory<CloseSessionViewUseCase> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<SessionCountProducer> sessionCountProducerProvider;

  /**
   * Typed as the class SessionRequestRepository, not the ISessionRequestRepository that the use
   * case's constructor takes, so the binding looked up is the one for the class itself.
   */
  private final Provider<SessionRequestRepository> repositoryProvider;

  private final Provider<SessionInfoUpdater> sessionInfoUpdaterProvider;

  private final Provider<IOnTheJobTrainingNavigator> navigatorProvider;

  private final Provider<TrainingSessionsCache> cacheProvider;

  public CloseSessionViewUseCase_Factory(Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<SessionCountProducer> sessionCountProducerProvider, Provider<SessionRequestRepository> repositoryProvider, Provider<SessionInfoUpdater> sessionInfoUpdaterProvider, Provider<IOnTheJobTrainingNavigator> navigatorProvider, Provider<TrainingSessionsCache> cacheProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.sessionCountProducerProvider = sessionCountProducerProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionInfoUpdaterProvider = sessionInfoUpdaterProvider;
    this.navigatorProvider = navigatorProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CloseSessionViewUseCase get() {
    // When the use case built here is invoked, it goes back through the navigator at once. Then,
    // on the main context, it sends the session's stored request, drops the session from the
    // cache, starts a count refresh and asks SessionInfoUpdater to update. These steps run one
    // after another inside a single coroutine of the injected scope.
    return newInstance(coroutineScopeProvider.get(), coroutineContextProviderProvider.get(), sessionCountProducerProvider.get(), repositoryProvider.get(), sessionInfoUpdaterProvider.get(), navigatorProvider.get(), cacheProvider.get());
  }

  public static CloseSessionViewUseCase_Factory create(Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<SessionCountProducer> sessionCountProducerProvider, Provider<SessionRequestRepository> repositoryProvider, Provider<SessionInfoUpdater> sessionInfoUpdaterProvider, Provider<IOnTheJobTrainingNavigator> navigatorProvider, Provider<TrainingSessionsCache> cacheProvider) {
    return new CloseSessionViewUseCase_Factory(coroutineScopeProvider, coroutineContextProviderProvider, sessionCountProducerProvider, repositoryProvider, sessionInfoUpdaterProvider, navigatorProvider, cacheProvider);
  }

  /**
   * All seven parameters have different types, so a wrong order fails to compile rather than
   * mixing up dependencies.
   */
  public static CloseSessionViewUseCase newInstance(CoroutineScope coroutineScope, CoroutineContextProvider coroutineContextProvider, SessionCountProducer sessionCountProducer, SessionRequestRepository repository, SessionInfoUpdater sessionInfoUpdater, IOnTheJobTrainingNavigator navigator, TrainingSessionsCache cache) {
    return new CloseSessionViewUseCase(coroutineScope, coroutineContextProvider, sessionCountProducer, repository, sessionInfoUpdater, navigator, cache);
  }
}
