/*
 * Dagger factory for PossibleGroupChatMembersPager: it keeps one provider per constructor
 * argument, three in all, and on each get() takes a value from each and passes them in constructor
 * order to newInstance.
 */
package com.torleno.islearn.feature_messaging_impl.data.employeesPager;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.GetDashboardPossibleMembersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PossibleGroupChatMembersPager_Factory implements Factory<PossibleGroupChatMembersPager> {
  /**
   * Providers are held instead of values so arguments are obtained when a pager is built, not when
   * the factory is.
   */
  private final Provider<PossibleGroupChatMembersDataSource> dataSourceProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<GetDashboardPossibleMembersUseCase> getDashboardPossibleMembersProvider;

  public PossibleGroupChatMembersPager_Factory(Provider<PossibleGroupChatMembersDataSource> dataSourceProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<GetDashboardPossibleMembersUseCase> getDashboardPossibleMembersProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.getDashboardPossibleMembersProvider = getDashboardPossibleMembersProvider;
  }

  @Override
  public PossibleGroupChatMembersPager get() {
    // Every call builds a new pager with its own Pager, so paging state is not shared between
    // instances from separate calls.
    return newInstance(dataSourceProvider.get(), coroutineContextProvider.get(), getDashboardPossibleMembersProvider.get());
  }

  /**
   * Wraps the providers without calling any of them.
   */
  public static PossibleGroupChatMembersPager_Factory create(Provider<PossibleGroupChatMembersDataSource> dataSourceProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<GetDashboardPossibleMembersUseCase> getDashboardPossibleMembersProvider) {
    return new PossibleGroupChatMembersPager_Factory(dataSourceProvider, coroutineContextProvider, getDashboardPossibleMembersProvider);
  }

  /**
   * Builds a pager from values already in hand, bypassing the providers.
   */
  public static PossibleGroupChatMembersPager newInstance(PossibleGroupChatMembersDataSource dataSource,
      CoroutineContextProvider coroutineContextProvider,
      GetDashboardPossibleMembersUseCase getDashboardPossibleMembers) {
    return new PossibleGroupChatMembersPager(dataSource, coroutineContextProvider, getDashboardPossibleMembers);
  }
}
