/*
 * Dagger factory that builds a GetChatListV1UseCase from providers of the messaging repository,
 * the date provider and the coroutine context provider. The create method and the constructor only
 * store the providers. Each get() resolves all three in constructor order and passes them to
 * newInstance, so every get() makes a new use case.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_messaging_impl.data.local.MessagingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetChatListV1UseCase_Factory implements Factory<GetChatListV1UseCase> {
  private final Provider<MessagingRepository> repositoryProvider;

  private final Provider<IThreeTenDateProvider> dateProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public GetChatListV1UseCase_Factory(Provider<MessagingRepository> repositoryProvider,
      Provider<IThreeTenDateProvider> dateProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dateProvider = dateProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public GetChatListV1UseCase get() {
    // Dependencies are fetched here at request time; the argument order must follow the
    // constructor.
    return newInstance(repositoryProvider.get(), dateProvider.get(), coroutineContextProvider.get());
  }

  public static GetChatListV1UseCase_Factory create(Provider<MessagingRepository> repositoryProvider,
      Provider<IThreeTenDateProvider> dateProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new GetChatListV1UseCase_Factory(repositoryProvider, dateProvider, coroutineContextProvider);
  }

  /**
   * Static, so a caller holding the three dependencies can build the use case without providers.
   */
  public static GetChatListV1UseCase newInstance(MessagingRepository repository,
      IThreeTenDateProvider dateProvider,
      CoroutineContextProvider coroutineContextProvider) {
    return new GetChatListV1UseCase(repository, dateProvider, coroutineContextProvider);
  }
}
