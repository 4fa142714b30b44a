/*
 * Dagger factory for LastMessageTextMapper. It keeps providers for a Context, the user provider
 * and the UI context provider, and each get() builds a new mapper from their current values.
 * create wraps providers, and newInstance takes ready values.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chatList;

import com.torleno.islearn.core_ui_kit.IUIContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastMessageTextMapper_Factory implements Factory<LastMessageTextMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<IUserProvider> userProvider;

  private final Provider<IUIContextProvider> uiContextProvider;

  public LastMessageTextMapper_Factory(Provider<Context> contextProvider,
      Provider<IUserProvider> userProvider,
      Provider<IUIContextProvider> uiContextProvider) {
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
    this.uiContextProvider = uiContextProvider;
  }

  @Override
  public LastMessageTextMapper get() {
    // The three providers are called in constructor order, once for each mapper built.
    return newInstance(contextProvider.get(), userProvider.get(), uiContextProvider.get());
  }

  public static LastMessageTextMapper_Factory create(Provider<Context> contextProvider,
      Provider<IUserProvider> userProvider,
      Provider<IUIContextProvider> uiContextProvider) {
    return new LastMessageTextMapper_Factory(contextProvider, userProvider, uiContextProvider);
  }

  /**
   * Building a mapper this way skips the providers altogether, so the caller owns the three values
   * passed in.
   */
  public static LastMessageTextMapper newInstance(Context context,
      IUserProvider userProvider,
      IUIContextProvider uiContextProvider) {
    return new LastMessageTextMapper(context, userProvider, uiContextProvider);
  }
}
