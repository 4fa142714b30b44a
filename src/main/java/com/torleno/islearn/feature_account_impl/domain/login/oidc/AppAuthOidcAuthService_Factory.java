/*
 * Dagger factory for AppAuthOidcAuthService: each get() reads a Context and a LoginByOidcUseCase
 * from their providers and builds a new service through newInstance.
 */
package com.torleno.islearn.feature_account_impl.domain.login.oidc;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppAuthOidcAuthService_Factory implements Factory<AppAuthOidcAuthService> {
  private final Provider<Context> contextProvider;
  private final Provider<LoginByOidcUseCase> loginByOidcProvider;

  public AppAuthOidcAuthService_Factory(Provider<Context> contextProvider, Provider<LoginByOidcUseCase> loginByOidcProvider) {
    this.contextProvider = contextProvider;
    this.loginByOidcProvider = loginByOidcProvider;
  }

  @Override
  public AppAuthOidcAuthService get() {
    // getPage stores the portal address in the LoginByOidcUseCase handed over here. The callback
    // must reach that same instance, or it ends with CANT_LOGIN.
    return newInstance(contextProvider.get(), loginByOidcProvider.get());
  }

  public static AppAuthOidcAuthService_Factory create(Provider<Context> contextProvider, Provider<LoginByOidcUseCase> loginByOidcProvider) {
    return new AppAuthOidcAuthService_Factory(contextProvider, loginByOidcProvider);
  }

  public static AppAuthOidcAuthService newInstance(Context context, LoginByOidcUseCase loginByOidc) {
    return new AppAuthOidcAuthService(context, loginByOidc);
  }
}
