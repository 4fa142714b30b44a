/*
 * Dagger factory for PossibleDirectChatPartnersPager that stores four providers, one per
 * constructor argument, and on each get() pulls a value from every provider and passes them in
 * constructor order to newInstance.
 */
package com.torleno.islearn.feature_messaging_impl.data.employeesPager;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_messaging_impl.domain.legacy.GetParticipantsLegacyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PossibleDirectChatPartnersPager_Factory implements Factory<PossibleDirectChatPartnersPager> {
  /**
   * Providers are kept rather than values so each argument is obtained when a pager is built, not
   * when the factory is.
   */
  private final Provider<PossibleDirectChatPartnersDataSource> dataSourceProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<IUserProvider> userProvider;

  private final Provider<GetParticipantsLegacyUseCase> getParticipantsLegacyProvider;

  public PossibleDirectChatPartnersPager_Factory(Provider<PossibleDirectChatPartnersDataSource> dataSourceProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IUserProvider> userProvider,
      Provider<GetParticipantsLegacyUseCase> getParticipantsLegacyProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.userProvider = userProvider;
    this.getParticipantsLegacyProvider = getParticipantsLegacyProvider;
  }

  @Override
  public PossibleDirectChatPartnersPager get() {
    // Every call constructs a new pager, and each pager starts its own collector in its
    // constructor.
    return newInstance(dataSourceProvider.get(), coroutineContextProvider.get(), userProvider.get(), getParticipantsLegacyProvider.get());
  }

  /**
   * Only wraps the providers; none of them is called until get().
   */
  public static PossibleDirectChatPartnersPager_Factory create(Provider<PossibleDirectChatPartnersDataSource> dataSourceProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IUserProvider> userProvider,
      Provider<GetParticipantsLegacyUseCase> getParticipantsLegacyProvider) {
    return new PossibleDirectChatPartnersPager_Factory(dataSourceProvider, coroutineContextProvider, userProvider, getParticipantsLegacyProvider);
  }

  /**
   * Builds a pager from values already obtained, bypassing the providers.
   */
  public static PossibleDirectChatPartnersPager newInstance(PossibleDirectChatPartnersDataSource dataSource,
      CoroutineContextProvider coroutineContextProvider,
      IUserProvider userProvider,
      GetParticipantsLegacyUseCase getParticipantsLegacy) {
    return new PossibleDirectChatPartnersPager(dataSource, coroutineContextProvider, userProvider, getParticipantsLegacy);
  }
}
