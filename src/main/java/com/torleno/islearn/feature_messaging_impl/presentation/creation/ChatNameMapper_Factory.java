/*
 * Creates ChatNameMapper objects by pulling an IUserProvider and a Context from their providers on
 * each get call and handing them to newInstance. create only stores the two providers, so no
 * dependency is resolved until get is called.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.creation;

import android.content.Context;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatNameMapper_Factory implements Factory<ChatNameMapper> {
  private final Provider<IUserProvider> userProvider;

  private final Provider<Context> contextProvider;

  public ChatNameMapper_Factory(Provider<IUserProvider> userProvider,
      Provider<Context> contextProvider) {
    this.userProvider = userProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatNameMapper get() {
    // A new ChatNameMapper is built on every call; this factory keeps no instance.
    return newInstance(userProvider.get(), contextProvider.get());
  }

  public static ChatNameMapper_Factory create(Provider<IUserProvider> userProvider,
      Provider<Context> contextProvider) {
    return new ChatNameMapper_Factory(userProvider, contextProvider);
  }

  public static ChatNameMapper newInstance(IUserProvider userProvider, Context context) {
    return new ChatNameMapper(userProvider, context);
  }
}
