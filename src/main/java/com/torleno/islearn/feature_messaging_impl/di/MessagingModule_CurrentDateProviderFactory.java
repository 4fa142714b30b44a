/*
 * Supplies IThreeTenDateProvider through the module's currentDateProvider method. The factory
 * holds only the module and calls that method again on every get.
 */
package com.torleno.islearn.feature_messaging_impl.di;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessagingModule_CurrentDateProviderFactory implements Factory<IThreeTenDateProvider> {
  private final MessagingModule module;

  public MessagingModule_CurrentDateProviderFactory(MessagingModule module) {
    this.module = module;
  }

  @Override
  public IThreeTenDateProvider get() {
    return currentDateProvider(module);
  }

  public static MessagingModule_CurrentDateProviderFactory create(MessagingModule module) {
    return new MessagingModule_CurrentDateProviderFactory(module);
  }

  public static IThreeTenDateProvider currentDateProvider(MessagingModule instance) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result, so the date
    // provider handed out is never null.
    return Preconditions.checkNotNullFromProvides(instance.currentDateProvider());
  }
}
