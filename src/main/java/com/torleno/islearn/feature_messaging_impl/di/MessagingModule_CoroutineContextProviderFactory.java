/*
 * Supplies CoroutineContextProvider by calling the module's coroutineContextProvider method on
 * every get. MessagingModule_CoroutineScopeFactory takes a Provider of this type, so this object
 * feeds scope creation as well as direct injection.
 */
package com.torleno.islearn.feature_messaging_impl.di;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessagingModule_CoroutineContextProviderFactory implements Factory<CoroutineContextProvider> {
  private final MessagingModule module;

  public MessagingModule_CoroutineContextProviderFactory(MessagingModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContextProvider get() {
    return coroutineContextProvider(module);
  }

  public static MessagingModule_CoroutineContextProviderFactory create(MessagingModule module) {
    return new MessagingModule_CoroutineContextProviderFactory(module);
  }

  public static CoroutineContextProvider coroutineContextProvider(MessagingModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.coroutineContextProvider());
  }
}
