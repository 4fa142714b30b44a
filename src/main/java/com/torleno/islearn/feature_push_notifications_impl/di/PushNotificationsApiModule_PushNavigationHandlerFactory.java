/*
 * Supplies the push navigation handler interface by forwarding each get to the module; any reuse
 * of one handler depends on the module, not on this factory. The static method serves callers that
 * already hold a module.
 */
package com.torleno.islearn.feature_push_notifications_impl.di;

import com.torleno.islearn.feature_push_notifications_api.IPushNavigationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushNotificationsApiModule_PushNavigationHandlerFactory implements Factory<IPushNavigationHandler> {
  /**
   * The module consulted on every get call.
   */
  private final PushNotificationsApiModule module;

  public PushNotificationsApiModule_PushNavigationHandlerFactory(
      PushNotificationsApiModule module) {
    this.module = module;
  }

  @Override
  public IPushNavigationHandler get() {
    return pushNavigationHandler(module);
  }

  public static PushNotificationsApiModule_PushNavigationHandlerFactory create(
      PushNotificationsApiModule module) {
    return new PushNotificationsApiModule_PushNavigationHandlerFactory(module);
  }

  public static IPushNavigationHandler pushNavigationHandler(PushNotificationsApiModule instance) {
    // Throws a NullPointerException when the module yields null, so nothing downstream receives a
    // null handler.
    return Preconditions.checkNotNullFromProvides(instance.pushNavigationHandler());
  }
}
