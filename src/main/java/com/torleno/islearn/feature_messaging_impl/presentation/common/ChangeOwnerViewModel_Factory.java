/*
 * Dagger factory for ChangeOwnerViewModel: each get() asks its provider for the change-owner use
 * case and builds a new view model around it. newInstance does the same from a ready use case.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.common;

import com.torleno.islearn.feature_messaging_impl.domain.useCase.ChangeOwnerUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeOwnerViewModel_Factory implements Factory<ChangeOwnerViewModel> {
  private final Provider<ChangeOwnerUseCase> changeOwnerProvider;

  public ChangeOwnerViewModel_Factory(Provider<ChangeOwnerUseCase> changeOwnerProvider) {
    this.changeOwnerProvider = changeOwnerProvider;
  }

  @Override
  public ChangeOwnerViewModel get() {
    // The provider is called on every call, so no two view models share an instance unless the
    // provider does.
    return newInstance(changeOwnerProvider.get());
  }

  public static ChangeOwnerViewModel_Factory create(Provider<ChangeOwnerUseCase> changeOwnerProvider) {
    return new ChangeOwnerViewModel_Factory(changeOwnerProvider);
  }

  public static ChangeOwnerViewModel newInstance(ChangeOwnerUseCase changeOwner) {
    return new ChangeOwnerViewModel(changeOwner);
  }
}
