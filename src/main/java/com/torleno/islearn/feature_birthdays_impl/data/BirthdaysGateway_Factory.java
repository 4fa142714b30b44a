/*
 * Builds a BirthdaysGateway for Dagger from a date provider and a request wrapper. create stores
 * the two providers once, get resolves them, and newInstance takes values that are already
 * resolved, so callers holding instances can skip the providers.
 */
package com.torleno.islearn.feature_birthdays_impl.data;

import com.torleno.islearn.coreremote.networkState.RequestWrapper;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BirthdaysGateway_Factory implements Factory<BirthdaysGateway> {
  private final Provider<IThreeTenDateProvider> dateProvider;

  private final Provider<RequestWrapper> requestWrapperProvider;

  public BirthdaysGateway_Factory(Provider<IThreeTenDateProvider> dateProvider,
      Provider<RequestWrapper> requestWrapperProvider) {
    this.dateProvider = dateProvider;
    this.requestWrapperProvider = requestWrapperProvider;
  }

  @Override
  public BirthdaysGateway get() {
    // Each call asks both providers again and builds a new gateway, since nothing is cached here;
    // whether the dependencies are shared depends on the providers passed in.
    return newInstance(dateProvider.get(), requestWrapperProvider.get());
  }

  public static BirthdaysGateway_Factory create(Provider<IThreeTenDateProvider> dateProvider,
      Provider<RequestWrapper> requestWrapperProvider) {
    return new BirthdaysGateway_Factory(dateProvider, requestWrapperProvider);
  }

  public static BirthdaysGateway newInstance(IThreeTenDateProvider dateProvider,
      RequestWrapper requestWrapper) {
    return new BirthdaysGateway(dateProvider, requestWrapper);
  }
}
