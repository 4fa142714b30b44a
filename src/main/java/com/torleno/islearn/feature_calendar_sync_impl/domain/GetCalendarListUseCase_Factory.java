/*
 * Builds GetCalendarListUseCase, whose list depends on the user's account instance, with a user
 * provider taken from the stored Provider. get makes a new use case on each call, and newInstance
 * builds one from a user provider already in hand.
 */
package com.torleno.islearn.feature_calendar_sync_impl.domain;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetCalendarListUseCase_Factory implements Factory<GetCalendarListUseCase> {
  private final Provider<IUserProvider> userProviderProvider;

  public GetCalendarListUseCase_Factory(Provider<IUserProvider> userProviderProvider) {
    this.userProviderProvider = userProviderProvider;
  }

  @Override
  public GetCalendarListUseCase get() {
    return newInstance(userProviderProvider.get());
  }

  public static GetCalendarListUseCase_Factory create(Provider<IUserProvider> userProviderProvider) {
    return new GetCalendarListUseCase_Factory(userProviderProvider);
  }

  public static GetCalendarListUseCase newInstance(IUserProvider userProvider) {
    return new GetCalendarListUseCase(userProvider);
  }
}
