/*
 * Supplies JSConnectorProvider instances built from an Android Context, an IUserProvider and an
 * IConnectorFileProvider. The three providers are kept from construction, and each get() resolves
 * them in that order. The results go to newInstance(...), which invokes the JSConnectorProvider
 * constructor, so no instance is reused between calls.
 */
package com.torleno.islearn.play.domain.connector;

import android.content.Context;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JSConnectorProvider_Factory implements Factory<JSConnectorProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<IUserProvider> userProvider;

  private final Provider<IConnectorFileProvider> connectorFileProvider;

  public JSConnectorProvider_Factory(Provider<Context> contextProvider,
                                     Provider<IUserProvider> userProvider,
                                     Provider<IConnectorFileProvider> connectorFileProvider) {
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
    this.connectorFileProvider = connectorFileProvider;
  }

  @Override
  public JSConnectorProvider get() {
    // The Context is whatever the graph binds for Context, because this factory does not pick
    // between application and activity contexts.
    return newInstance(contextProvider.get(), userProvider.get(), connectorFileProvider.get());
  }

  public static JSConnectorProvider_Factory create(Provider<Context> contextProvider,
      Provider<IUserProvider> userProvider, Provider<IConnectorFileProvider> connectorFileProvider) {
    return new JSConnectorProvider_Factory(contextProvider, userProvider, connectorFileProvider);
  }

  public static JSConnectorProvider newInstance(Context context, IUserProvider userProvider,
      IConnectorFileProvider connectorFileProvider) {
    return new JSConnectorProvider(context, userProvider, connectorFileProvider);
  }
}
