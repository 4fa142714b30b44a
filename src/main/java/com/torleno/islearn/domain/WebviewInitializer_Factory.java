package com.torleno.islearn.domain;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebviewInitializer_Factory implements Factory<WebviewInitializer> {
  private final Provider<IUserProvider> userProvider;

  public WebviewInitializer_Factory(Provider<IUserProvider> userProvider) {
    this.userProvider = userProvider;
  }

  @Override
  public WebviewInitializer get() {
    return newInstance(userProvider.get());
  }

  public static WebviewInitializer_Factory create(Provider<IUserProvider> userProvider) {
    return new WebviewInitializer_Factory(userProvider);
  }

  public static WebviewInitializer newInstance(IUserProvider userProvider) {
    return new WebviewInitializer(userProvider);
  }
}
