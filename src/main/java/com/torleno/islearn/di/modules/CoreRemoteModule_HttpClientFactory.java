/*
 * Supplies an OkHttpClient. Each get() passes the application Context from its provider to
 * CoreRemoteModule.httpClient and rejects a null result.
 */
package com.torleno.islearn.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CoreRemoteModule_HttpClientFactory implements Factory<OkHttpClient> {
  private final CoreRemoteModule module;

  private final Provider<Context> applicationContextProvider;

  public CoreRemoteModule_HttpClientFactory(CoreRemoteModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public OkHttpClient get() {
    // No client is held here, so every get() runs the module method again with a freshly resolved
    // Context.
    return httpClient(module, applicationContextProvider.get());
  }

  public static CoreRemoteModule_HttpClientFactory create(CoreRemoteModule module,
      Provider<Context> applicationContextProvider) {
    return new CoreRemoteModule_HttpClientFactory(module, applicationContextProvider);
  }

  public static OkHttpClient httpClient(CoreRemoteModule module, Context applicationContext) {
    // A null client turns into a NullPointerException with this message instead of reaching code
    // that would make requests with it.
    return Preconditions.checkNotNull(module.httpClient(applicationContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
