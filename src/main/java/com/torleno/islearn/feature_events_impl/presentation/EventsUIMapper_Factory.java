/*
 * Supplies EventsUIMapper instances for Dagger. It holds four providers: Context, a date provider,
 * a coroutine context provider and the user provider. They are resolved only when get() is called,
 * so building this factory triggers none of their construction. get() forwards the four values by
 * position to newInstance, whose parameter order must match the EventsUIMapper constructor.
 */
package com.torleno.islearn.feature_events_impl.presentation;

import android.content.Context;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsUIMapper_Factory implements Factory<EventsUIMapper> {
  private final Provider<Context> contextProvider;

  /**
   * Wraps the date provider; the mapper receives the resolved IThreeTenDateProvider, not this
   * Provider.
   */
  private final Provider<IThreeTenDateProvider> currentDateProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<IUserProvider> userProvider;

  public EventsUIMapper_Factory(Provider<Context> contextProvider,
      Provider<IThreeTenDateProvider> currentDateProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IUserProvider> userProvider) {
    this.contextProvider = contextProvider;
    this.currentDateProvider = currentDateProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.userProvider = userProvider;
  }

  @Override
  public EventsUIMapper get() {
    // Providers are queried left to right: Context, date, coroutine context, then user. Every call
    // yields a new mapper.
    return newInstance(contextProvider.get(), currentDateProvider.get(), coroutineContextProvider.get(), userProvider.get());
  }

  public static EventsUIMapper_Factory create(Provider<Context> contextProvider,
      Provider<IThreeTenDateProvider> currentDateProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IUserProvider> userProvider) {
    return new EventsUIMapper_Factory(contextProvider, currentDateProvider, coroutineContextProvider, userProvider);
  }

  public static EventsUIMapper newInstance(Context context,
      IThreeTenDateProvider currentDateProvider, CoroutineContextProvider coroutineContextProvider,
      IUserProvider userProvider) {
    return new EventsUIMapper(context, currentDateProvider, coroutineContextProvider, userProvider);
  }
}
