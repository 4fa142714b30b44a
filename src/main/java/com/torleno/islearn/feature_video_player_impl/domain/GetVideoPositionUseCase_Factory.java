/*
 * Produces GetVideoPositionUseCase instances from five dependencies: network state, local
 * statistic storage, local content view state storage, a user provider and a statistics gateway.
 * The factory holds one Provider per dependency. get resolves every one of them on each call and
 * forwards the results through newInstance to the use case constructor. Because resolution happens
 * inside get, a provider that cannot build its object fails only when the use case is requested,
 * not when create or the constructor runs.
 */
package com.torleno.islearn.feature_video_player_impl.domain;

import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage;
import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage;
import com.torleno.islearn.corecontent.domain.progress.IStatisticsGateway;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVideoPositionUseCase_Factory implements Factory<GetVideoPositionUseCase> {
  private final Provider<INetworkStateProvider> networkStateProvider;

  private final Provider<ILocalStatisticStorage> statisticsStorageProvider;

  private final Provider<ILocalContentViewStateStorage> viewStateStorageProvider;

  /**
   * The field holds a Provider of IUserProvider. Calling get on it yields the IUserProvider
   * object, not a user.
   */
  private final Provider<IUserProvider> userProvider;

  private final Provider<IStatisticsGateway> statisticsGatewayProvider;

  public GetVideoPositionUseCase_Factory(Provider<INetworkStateProvider> networkStateProvider,
      Provider<ILocalStatisticStorage> statisticsStorageProvider,
      Provider<ILocalContentViewStateStorage> viewStateStorageProvider,
      Provider<IUserProvider> userProvider,
      Provider<IStatisticsGateway> statisticsGatewayProvider) {
    this.networkStateProvider = networkStateProvider;
    this.statisticsStorageProvider = statisticsStorageProvider;
    this.viewStateStorageProvider = viewStateStorageProvider;
    this.userProvider = userProvider;
    this.statisticsGatewayProvider = statisticsGatewayProvider;
  }

  @Override
  public GetVideoPositionUseCase get() {
    // Java evaluates arguments left to right, so networkStateProvider is read first and
    // statisticsGatewayProvider last. If an earlier provider throws, the later ones are never
    // called and no use case is created.
    return newInstance(networkStateProvider.get(), statisticsStorageProvider.get(), viewStateStorageProvider.get(), userProvider.get(), statisticsGatewayProvider.get());
  }

  public static GetVideoPositionUseCase_Factory create(
      Provider<INetworkStateProvider> networkStateProvider,
      Provider<ILocalStatisticStorage> statisticsStorageProvider,
      Provider<ILocalContentViewStateStorage> viewStateStorageProvider,
      Provider<IUserProvider> userProvider,
      Provider<IStatisticsGateway> statisticsGatewayProvider) {
    return new GetVideoPositionUseCase_Factory(networkStateProvider, statisticsStorageProvider, viewStateStorageProvider, userProvider, statisticsGatewayProvider);
  }

  /**
   * Builds the use case directly from five resolved objects. Each call returns a new
   * GetVideoPositionUseCase, because it uses new.
   */
  public static GetVideoPositionUseCase newInstance(INetworkStateProvider networkStateProvider,
      ILocalStatisticStorage statisticsStorage,
      ILocalContentViewStateStorage viewStateStorage, IUserProvider userProvider,
      IStatisticsGateway statisticsGateway) {
    return new GetVideoPositionUseCase(networkStateProvider, statisticsStorage, viewStateStorage, userProvider, statisticsGateway);
  }
}
