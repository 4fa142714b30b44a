/*
 * Builds OnTheJobTrainingExecutor for Dagger from sixteen providers: the six session use cases,
 * the list and summary mappers, network state, the navigator, the sessions cache, onboarding
 * settings, the user provider, the session count producer and the two updaters. The constructor
 * only stores the providers. Each get() asks all sixteen for a value at that moment and passes
 * them to newInstance, which calls the executor's constructor. The parameter order is the same in
 * the constructor, create, get and newInstance. Every parameter has its own type, so a swapped
 * pair fails to compile instead of wiring the wrong object.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_on_the_job_training_api.ISessionListUpdater;
import com.torleno.islearn.feature_on_the_job_training_impl.data.OnboardingSettings;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.TrainingSessionsCache;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.sessionCount.SessionCountProducer;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.DeleteSessionUseCase;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetOnboardingUrlUseCase;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetSessionCreationEmployeesUseCase;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetSessionListUseCase;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetSessionSummaryUseCase;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetSessionViewUrlUseCase;
import com.torleno.islearn.feature_on_the_job_training_impl.navigation.IOnTheJobTrainingNavigator;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo.SessionSummaryMapper;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionList.SessionListItemMapper;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionView.SessionInfoUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnTheJobTrainingExecutor_Factory implements Factory<OnTheJobTrainingExecutor> {
  private final Provider<GetSessionListUseCase> getSessionListProvider;

  /**
   * Gives GetSessionSummaryUseCase, which returns a session with its finished sessions and also
   * stores the session in a TrainingSessionsCache.
   */
  private final Provider<GetSessionSummaryUseCase> getSessionSummaryProvider;

  private final Provider<GetSessionCreationEmployeesUseCase> getSessionCreationEmployeesProvider;

  private final Provider<DeleteSessionUseCase> deleteSessionProvider;

  /**
   * Gives GetSessionViewUrlUseCase, which reduces the gateway's reply to the url string of a
   * session's view page.
   */
  private final Provider<GetSessionViewUrlUseCase> getSessionViewUrlProvider;

  /**
   * Gives GetOnboardingUrlUseCase. The reducer stores the url from
   * Result.SessionList.SetOnboardingUrl in onboardingState.videoUrl.
   */
  private final Provider<GetOnboardingUrlUseCase> getOnboardingUrlProvider;

  private final Provider<SessionListItemMapper> sessionListItemMapperProvider;

  /**
   * Gives SessionSummaryMapper, which is a different class from the DataMapper that
   * GetSessionSummaryUseCase uses.
   */
  private final Provider<SessionSummaryMapper> sessionSummaryMapperProvider;

  private final Provider<INetworkStateProvider> networkStateProviderProvider;

  private final Provider<IOnTheJobTrainingNavigator> navigatorProvider;

  /**
   * Gives the sessions cache to the executor. GetSessionSummaryUseCase takes a
   * TrainingSessionsCache from its own provider, so whether the two see the same entries depends
   * on how the cache is bound.
   */
  private final Provider<TrainingSessionsCache> cacheProvider;

  private final Provider<OnboardingSettings> onboardingSettingsProvider;

  /**
   * DateTimeExecutor also takes an IUserProvider of its own, next to this executor, to check
   * whether the user is a job-training observer.
   */
  private final Provider<IUserProvider> userProviderProvider;

  /**
   * OnTheJobTrainingStore calls checkSessionCount() on the executor's sessionCountProducer once,
   * when the store is created.
   */
  private final Provider<SessionCountProducer> sessionCountProducerProvider;

  /**
   * OnTheJobTrainingStore takes a SessionInfoUpdater through its own provider and refreshes the
   * session or the list on each of its updates.
   */
  private final Provider<SessionInfoUpdater> sessionInfoUpdaterProvider;

  /**
   * OnTheJobTrainingStore calls update() on the executor's sessionListUpdater whenever the lists'
   * states change, skipping the first value it sees.
   */
  private final Provider<ISessionListUpdater> sessionListUpdaterProvider;

  /**
   * Nothing is fetched from the providers here, so no dependency is created before the first
   * get().
   */
  public OnTheJobTrainingExecutor_Factory(Provider<GetSessionListUseCase> getSessionListProvider, Provider<GetSessionSummaryUseCase> getSessionSummaryProvider, Provider<GetSessionCreationEmployeesUseCase> getSessionCreationEmployeesProvider, Provider<DeleteSessionUseCase> deleteSessionProvider, Provider<GetSessionViewUrlUseCase> getSessionViewUrlProvider, Provider<GetOnboardingUrlUseCase> getOnboardingUrlProvider, Provider<SessionListItemMapper> sessionListItemMapperProvider, Provider<SessionSummaryMapper> sessionSummaryMapperProvider, Provider<INetworkStateProvider> networkStateProviderProvider, Provider<IOnTheJobTrainingNavigator> navigatorProvider, Provider<TrainingSessionsCache> cacheProvider, Provider<OnboardingSettings> onboardingSettingsProvider, Provider<IUserProvider> userProviderProvider, Provider<SessionCountProducer> sessionCountProducerProvider, Provider<SessionInfoUpdater> sessionInfoUpdaterProvider, Provider<ISessionListUpdater> sessionListUpdaterProvider) {
    this.getSessionListProvider = getSessionListProvider;
    this.getSessionSummaryProvider = getSessionSummaryProvider;
    this.getSessionCreationEmployeesProvider = getSessionCreationEmployeesProvider;
    this.deleteSessionProvider = deleteSessionProvider;
    this.getSessionViewUrlProvider = getSessionViewUrlProvider;
    this.getOnboardingUrlProvider = getOnboardingUrlProvider;
    this.sessionListItemMapperProvider = sessionListItemMapperProvider;
    this.sessionSummaryMapperProvider = sessionSummaryMapperProvider;
    this.networkStateProviderProvider = networkStateProviderProvider;
    this.navigatorProvider = navigatorProvider;
    this.cacheProvider = cacheProvider;
    this.onboardingSettingsProvider = onboardingSettingsProvider;
    this.userProviderProvider = userProviderProvider;
    this.sessionCountProducerProvider = sessionCountProducerProvider;
    this.sessionInfoUpdaterProvider = sessionInfoUpdaterProvider;
    this.sessionListUpdaterProvider = sessionListUpdaterProvider;
  }

  @Override
  public OnTheJobTrainingExecutor get() {
    // Each call builds a new executor. Nothing from an earlier call is reused unless a provider
    // returns the same object again.
    return newInstance(getSessionListProvider.get(), getSessionSummaryProvider.get(), getSessionCreationEmployeesProvider.get(), deleteSessionProvider.get(), getSessionViewUrlProvider.get(), getOnboardingUrlProvider.get(), sessionListItemMapperProvider.get(), sessionSummaryMapperProvider.get(), networkStateProviderProvider.get(), navigatorProvider.get(), cacheProvider.get(), onboardingSettingsProvider.get(), userProviderProvider.get(), sessionCountProducerProvider.get(), sessionInfoUpdaterProvider.get(), sessionListUpdaterProvider.get());
  }

  /**
   * A static form of the constructor: it only wraps the providers and fetches nothing.
   */
  public static OnTheJobTrainingExecutor_Factory create(Provider<GetSessionListUseCase> getSessionListProvider, Provider<GetSessionSummaryUseCase> getSessionSummaryProvider, Provider<GetSessionCreationEmployeesUseCase> getSessionCreationEmployeesProvider, Provider<DeleteSessionUseCase> deleteSessionProvider, Provider<GetSessionViewUrlUseCase> getSessionViewUrlProvider, Provider<GetOnboardingUrlUseCase> getOnboardingUrlProvider, Provider<SessionListItemMapper> sessionListItemMapperProvider, Provider<SessionSummaryMapper> sessionSummaryMapperProvider, Provider<INetworkStateProvider> networkStateProviderProvider, Provider<IOnTheJobTrainingNavigator> navigatorProvider, Provider<TrainingSessionsCache> cacheProvider, Provider<OnboardingSettings> onboardingSettingsProvider, Provider<IUserProvider> userProviderProvider, Provider<SessionCountProducer> sessionCountProducerProvider, Provider<SessionInfoUpdater> sessionInfoUpdaterProvider, Provider<ISessionListUpdater> sessionListUpdaterProvider) {
    return new OnTheJobTrainingExecutor_Factory(getSessionListProvider, getSessionSummaryProvider, getSessionCreationEmployeesProvider, deleteSessionProvider, getSessionViewUrlProvider, getOnboardingUrlProvider, sessionListItemMapperProvider, sessionSummaryMapperProvider, networkStateProviderProvider, navigatorProvider, cacheProvider, onboardingSettingsProvider, userProviderProvider, sessionCountProducerProvider, sessionInfoUpdaterProvider, sessionListUpdaterProvider);
  }

  /**
   * Builds an executor from values already at hand, with no providers; get() goes through here.
   */
  public static OnTheJobTrainingExecutor newInstance(GetSessionListUseCase getSessionList, GetSessionSummaryUseCase getSessionSummary, GetSessionCreationEmployeesUseCase getSessionCreationEmployees, DeleteSessionUseCase deleteSession, GetSessionViewUrlUseCase getSessionViewUrl, GetOnboardingUrlUseCase getOnboardingUrl, SessionListItemMapper sessionListItemMapper, SessionSummaryMapper sessionSummaryMapper, INetworkStateProvider networkStateProvider, IOnTheJobTrainingNavigator navigator, TrainingSessionsCache cache, OnboardingSettings onboardingSettings, IUserProvider userProvider, SessionCountProducer sessionCountProducer, SessionInfoUpdater sessionInfoUpdater, ISessionListUpdater sessionListUpdater) {
    return new OnTheJobTrainingExecutor(getSessionList, getSessionSummary, getSessionCreationEmployees, deleteSession, getSessionViewUrl, getOnboardingUrl, sessionListItemMapper, sessionSummaryMapper, networkStateProvider, navigator, cache, onboardingSettings, userProvider, sessionCountProducer, sessionInfoUpdater, sessionListUpdater);
  }
}
