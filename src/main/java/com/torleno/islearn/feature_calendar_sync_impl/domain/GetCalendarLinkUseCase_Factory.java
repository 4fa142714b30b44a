/*
 * Builds GetCalendarLinkUseCase with a user provider taken from the stored Provider. get makes a
 * new use case on each call. newInstance lets the component build one from a user provider it
 * already has.
 */
package com.torleno.islearn.feature_calendar_sync_impl.domain;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetCalendarLinkUseCase_Factory implements Factory<GetCalendarLinkUseCase> {
  private final Provider<IUserProvider> userProviderProvider;

  public GetCalendarLinkUseCase_Factory(Provider<IUserProvider> userProviderProvider) {
    this.userProviderProvider = userProviderProvider;
  }

  @Override
  public GetCalendarLinkUseCase get() {
    return newInstance(userProviderProvider.get());
  }

  public static GetCalendarLinkUseCase_Factory create(Provider<IUserProvider> userProviderProvider) {
    return new GetCalendarLinkUseCase_Factory(userProviderProvider);
  }

  public static GetCalendarLinkUseCase newInstance(IUserProvider userProvider) {
    return new GetCalendarLinkUseCase(userProvider);
  }
}
