/*
 * Builds MessagingRefreshProducer for Dagger from a CoroutineScope, which it takes from
 * coroutineScopeProvider on each get and passes to newInstance. Each call makes a new producer, so
 * whether callers share one depends on how the component binds it.
 */
package com.torleno.islearn.feature_messaging_impl.domain.realtime;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class MessagingRefreshProducer_Factory implements Factory<MessagingRefreshProducer> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public MessagingRefreshProducer_Factory(Provider<CoroutineScope> coroutineScopeProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public MessagingRefreshProducer get() {
    return newInstance(coroutineScopeProvider.get());
  }

  public static MessagingRefreshProducer_Factory create(Provider<CoroutineScope> coroutineScopeProvider) {
    return new MessagingRefreshProducer_Factory(coroutineScopeProvider);
  }

  public static MessagingRefreshProducer newInstance(CoroutineScope coroutineScope) {
    return new MessagingRefreshProducer(coroutineScope);
  }
}
