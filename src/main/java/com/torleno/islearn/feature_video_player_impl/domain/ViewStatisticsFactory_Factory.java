/*
 * Builds ViewStatisticsFactory instances from a user provider, a local enrollment storage, a local
 * content view state storage and a network state provider. Each call to get resolves the four
 * providers and passes them to newInstance. ViewStatisticsFactory is a dependency of both
 * GetUriDataUseCase and SaveProgressUseCase, whose factories receive it through a Provider. That
 * places this factory one level below them in the injection chain.
 */
package com.torleno.islearn.feature_video_player_impl.domain;

import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage;
import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewStatisticsFactory_Factory implements Factory<ViewStatisticsFactory> {
  /**
   * As in the other factories, this is a Provider of IUserProvider. get returns the IUserProvider
   * object itself.
   */
  private final Provider<IUserProvider> userProvider;

  private final Provider<ILocalEnrollmentStorage> enrollmentStorageProvider;

  private final Provider<ILocalContentViewStateStorage> viewStateStorageProvider;

  private final Provider<INetworkStateProvider> networkStateProvider;

  public ViewStatisticsFactory_Factory(Provider<IUserProvider> userProvider,
      Provider<ILocalEnrollmentStorage> enrollmentStorageProvider,
      Provider<ILocalContentViewStateStorage> viewStateStorageProvider,
      Provider<INetworkStateProvider> networkStateProvider) {
    this.userProvider = userProvider;
    this.enrollmentStorageProvider = enrollmentStorageProvider;
    this.viewStateStorageProvider = viewStateStorageProvider;
    this.networkStateProvider = networkStateProvider;
  }

  @Override
  public ViewStatisticsFactory get() {
    // Each call creates a new ViewStatisticsFactory, because newInstance uses new. Two get calls
    // therefore return two distinct objects, even when the providers hand back the same
    // dependencies.
    return newInstance(userProvider.get(), enrollmentStorageProvider.get(), viewStateStorageProvider.get(), networkStateProvider.get());
  }

  public static ViewStatisticsFactory_Factory create(Provider<IUserProvider> userProvider,
      Provider<ILocalEnrollmentStorage> enrollmentStorageProvider,
      Provider<ILocalContentViewStateStorage> viewStateStorageProvider,
      Provider<INetworkStateProvider> networkStateProvider) {
    return new ViewStatisticsFactory_Factory(userProvider, enrollmentStorageProvider, viewStateStorageProvider, networkStateProvider);
  }

  /**
   * Callers holding the four resolved objects can use this to skip the providers entirely.
   */
  public static ViewStatisticsFactory newInstance(IUserProvider userProvider,
      ILocalEnrollmentStorage enrollmentStorage, ILocalContentViewStateStorage viewStateStorage,
      INetworkStateProvider networkStateProvider) {
    return new ViewStatisticsFactory(userProvider, enrollmentStorage, viewStateStorage, networkStateProvider);
  }
}
