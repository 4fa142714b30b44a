/*
 * Dagger factory for SingleNotificationStyleWrapper, whose only dependency is a context. get()
 * resolves it and builds a new wrapper each time, create() keeps the provider, and newInstance()
 * takes a ready context.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleNotificationStyleWrapper_Factory implements Factory<SingleNotificationStyleWrapper> {
  private final Provider<Context> contextProvider;

  public SingleNotificationStyleWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SingleNotificationStyleWrapper get() {
    return newInstance(contextProvider.get());
  }

  public static SingleNotificationStyleWrapper_Factory create(Provider<Context> contextProvider) {
    return new SingleNotificationStyleWrapper_Factory(contextProvider);
  }

  public static SingleNotificationStyleWrapper newInstance(Context context) {
    return new SingleNotificationStyleWrapper(context);
  }
}
