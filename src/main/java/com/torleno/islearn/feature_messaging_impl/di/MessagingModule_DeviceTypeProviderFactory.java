/*
 * Supplies DeviceTypeProvider from the module's deviceTypeProvider method, which takes a Context.
 * The Context comes from an injected Provider and is resolved on every get, immediately before the
 * module call.
 */
package com.torleno.islearn.feature_messaging_impl.di;

import com.torleno.islearn.coreui.DeviceTypeProvider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagingModule_DeviceTypeProviderFactory implements Factory<DeviceTypeProvider> {
  private final MessagingModule module;

  private final Provider<Context> contextProvider;

  public MessagingModule_DeviceTypeProviderFactory(MessagingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceTypeProvider get() {
    // The Context is fetched first, so a failure to obtain it occurs before the module method
    // runs.
    return deviceTypeProvider(module, contextProvider.get());
  }

  public static MessagingModule_DeviceTypeProviderFactory create(MessagingModule module,
      Provider<Context> contextProvider) {
    return new MessagingModule_DeviceTypeProviderFactory(module, contextProvider);
  }

  public static DeviceTypeProvider deviceTypeProvider(MessagingModule instance, Context context) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.deviceTypeProvider(context));
  }
}
