/*
 * Dagger factory that supplies a Pager by calling MessagingModule.messagesPager with a
 * MessagesDataSource and a CoroutineContextProvider. get resolves both providers on every call and
 * calls the module method again, so this factory itself keeps no instance between calls.
 */
package com.torleno.islearn.feature_messaging_impl.di;

import com.torleno.islearn.corefeature.pager.Pager;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_messaging_impl.data.messagesPager.MessagesDataSource;
import com.torleno.islearn.feature_messaging_impl.domain.MessagesParam;
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagingModule_MessagesPagerFactory implements Factory<Pager> {
  private final MessagingModule module;

  private final Provider<MessagesDataSource> dataSourceProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public MessagingModule_MessagesPagerFactory(MessagingModule module,
      Provider<MessagesDataSource> dataSourceProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public Pager get() {
    // The data source is resolved before the coroutine context provider, matching the parameter
    // order of the module method.
    return messagesPager(module, dataSourceProvider.get(), coroutineContextProvider.get());
  }

  public static MessagingModule_MessagesPagerFactory create(MessagingModule module,
      Provider<MessagesDataSource> dataSourceProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new MessagingModule_MessagesPagerFactory(module, dataSourceProvider, coroutineContextProvider);
  }

  public static Pager messagesPager(MessagingModule instance,
      MessagesDataSource dataSource, CoroutineContextProvider coroutineContextProvider) {
    // checkNotNullFromProvides throws if the module method returns null, so this method and get
    // never hand out a null Pager.
    return Preconditions.checkNotNullFromProvides(instance.messagesPager(dataSource, coroutineContextProvider));
  }
}
