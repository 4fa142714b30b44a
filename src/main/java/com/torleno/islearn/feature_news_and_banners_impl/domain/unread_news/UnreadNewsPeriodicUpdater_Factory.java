package com.torleno.islearn.feature_news_and_banners_impl.domain.unread_news;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.LearnUser;
import com.torleno.islearn.feature_news_and_banners_impl.data.NewsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class UnreadNewsPeriodicUpdater_Factory implements Factory<UnreadNewsPeriodicUpdater> {
  private final Provider<NewsRepository> repositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<Flow<LearnUser>> userFlowProvider;

  private final Provider<Flow<Boolean>> foregroundFlowProvider;

  public UnreadNewsPeriodicUpdater_Factory(Provider<NewsRepository> repositoryProvider, Provider<CoroutineContextProvider> coroutineContextProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<Flow<LearnUser>> userFlowProvider, Provider<Flow<Boolean>> foregroundFlowProvider) {
    this.repositoryProvider = repositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.userFlowProvider = userFlowProvider;
    this.foregroundFlowProvider = foregroundFlowProvider;
  }

  @Override
  public UnreadNewsPeriodicUpdater get() {
    return newInstance(repositoryProvider.get(), coroutineContextProvider.get(), coroutineScopeProvider.get(), userFlowProvider.get(), foregroundFlowProvider.get());
  }

  public static UnreadNewsPeriodicUpdater_Factory create(Provider<NewsRepository> repositoryProvider, Provider<CoroutineContextProvider> coroutineContextProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<Flow<LearnUser>> userFlowProvider, Provider<Flow<Boolean>> foregroundFlowProvider) {
    return new UnreadNewsPeriodicUpdater_Factory(repositoryProvider, coroutineContextProvider, coroutineScopeProvider, userFlowProvider, foregroundFlowProvider);
  }

  public static UnreadNewsPeriodicUpdater newInstance(NewsRepository repository, CoroutineContextProvider coroutineContextProvider, CoroutineScope coroutineScope, Flow<LearnUser> userFlow, Flow<Boolean> foregroundFlow) {
    return new UnreadNewsPeriodicUpdater(repository, coroutineContextProvider, coroutineScope, userFlow, foregroundFlow);
  }
}
