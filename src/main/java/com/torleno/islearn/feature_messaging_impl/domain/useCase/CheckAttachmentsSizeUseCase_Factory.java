/*
 * Dagger factory for CheckAttachmentsSizeUseCase that holds one user provider. On each get() it
 * resolves that provider and passes the result to newInstance, giving a new use case per call.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckAttachmentsSizeUseCase_Factory implements Factory<CheckAttachmentsSizeUseCase> {
  private final Provider<IUserProvider> userProvider;

  public CheckAttachmentsSizeUseCase_Factory(Provider<IUserProvider> userProvider) {
    this.userProvider = userProvider;
  }

  @Override
  public CheckAttachmentsSizeUseCase get() {
    // The user provider is read on every call rather than once, so each use case gets whatever the
    // provider returns at that moment.
    return newInstance(userProvider.get());
  }

  public static CheckAttachmentsSizeUseCase_Factory create(Provider<IUserProvider> userProvider) {
    return new CheckAttachmentsSizeUseCase_Factory(userProvider);
  }

  public static CheckAttachmentsSizeUseCase newInstance(IUserProvider userProvider) {
    return new CheckAttachmentsSizeUseCase(userProvider);
  }
}
