/*
 * Dagger factory for PushTokenStorage. get() takes the application Context from its provider and
 * passes it to newInstance, which runs the constructor, so each get() returns a new object over
 * the same preferences file.
 */
package com.torleno.islearn.feature_push_notifications_impl.data.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushTokenStorage_Factory implements Factory<PushTokenStorage> {
  private final Provider<Context> contextProvider;

  public PushTokenStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PushTokenStorage get() {
    return newInstance(contextProvider.get());
  }

  public static PushTokenStorage_Factory create(Provider<Context> contextProvider) {
    return new PushTokenStorage_Factory(contextProvider);
  }

  public static PushTokenStorage newInstance(Context context) {
    return new PushTokenStorage(context);
  }
}
