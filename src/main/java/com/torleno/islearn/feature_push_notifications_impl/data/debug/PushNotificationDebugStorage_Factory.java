/*
 * Lets Dagger build PushNotificationDebugStorage. get() takes the Context from its provider and
 * passes it to newInstance, which calls the constructor, so every get() returns a new object over
 * the same preferences file.
 */
package com.torleno.islearn.feature_push_notifications_impl.data.debug;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationDebugStorage_Factory implements Factory<PushNotificationDebugStorage> {
  private final Provider<Context> contextProvider;

  public PushNotificationDebugStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PushNotificationDebugStorage get() {
    return newInstance(contextProvider.get());
  }

  public static PushNotificationDebugStorage_Factory create(Provider<Context> contextProvider) {
    return new PushNotificationDebugStorage_Factory(contextProvider);
  }

  public static PushNotificationDebugStorage newInstance(Context context) {
    return new PushNotificationDebugStorage(context);
  }
}
