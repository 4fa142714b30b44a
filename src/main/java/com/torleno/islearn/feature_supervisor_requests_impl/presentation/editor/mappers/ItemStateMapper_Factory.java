/*
 * Dagger factory for ItemStateMapper. It keeps a provider for the CoroutineContextProvider, and on
 * each get it asks that provider for an instance and builds a new mapper around it. create wraps a
 * given provider in a new factory, and newInstance builds a mapper from a ready value.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.mappers;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemStateMapper_Factory implements Factory<ItemStateMapper> {
  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public ItemStateMapper_Factory(Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public ItemStateMapper get() {
    return newInstance(coroutineContextProviderProvider.get());
  }

  public static ItemStateMapper_Factory create(Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new ItemStateMapper_Factory(coroutineContextProviderProvider);
  }

  public static ItemStateMapper newInstance(CoroutineContextProvider coroutineContextProvider) {
    return new ItemStateMapper(coroutineContextProvider);
  }
}
