/*
 * Builds BirthdayUnreadCountProvider from the birthdays gateway, the birthdays storage, the user
 * provider and a CoroutineScope. Each dependency stays a Provider until get, which resolves them
 * and passes them to newInstance, the single place that calls the constructor.
 */
package com.torleno.islearn.feature_birthdays_impl.domain;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class BirthdayUnreadCountProvider_Factory implements Factory<BirthdayUnreadCountProvider> {
  private final Provider<IBirthdaysGateway> gatewayProvider;

  private final Provider<IBirthdaysStorage> storageProvider;

  private final Provider<IUserProvider> userProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public BirthdayUnreadCountProvider_Factory(Provider<IBirthdaysGateway> gatewayProvider, Provider<IBirthdaysStorage> storageProvider, Provider<IUserProvider> userProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.gatewayProvider = gatewayProvider;
    this.storageProvider = storageProvider;
    this.userProvider = userProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public BirthdayUnreadCountProvider get() {
    // Every get constructs a new provider; if the CoroutineScope binding is unscoped, each one
    // also gets its own scope.
    return newInstance(gatewayProvider.get(), storageProvider.get(), userProvider.get(), coroutineScopeProvider.get());
  }

  public static BirthdayUnreadCountProvider_Factory create(Provider<IBirthdaysGateway> gatewayProvider, Provider<IBirthdaysStorage> storageProvider, Provider<IUserProvider> userProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new BirthdayUnreadCountProvider_Factory(gatewayProvider, storageProvider, userProvider, coroutineScopeProvider);
  }

  /**
   * Lets callers with ready dependencies build the provider without Providers; parameters keep the
   * constructor's order: gateway, storage, user provider, scope.
   */
  public static BirthdayUnreadCountProvider newInstance(IBirthdaysGateway gateway, IBirthdaysStorage storage, IUserProvider userProvider, CoroutineScope coroutineScope) {
    return new BirthdayUnreadCountProvider(gateway, storage, userProvider, coroutineScope);
  }
}
