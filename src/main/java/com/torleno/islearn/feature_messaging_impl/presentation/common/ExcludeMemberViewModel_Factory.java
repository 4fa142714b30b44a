/*
 * Dagger factory for ExcludeMemberViewModel: each get() fetches the exclude-member use case from
 * its provider and builds a new view model around it. create wraps the provider, and newInstance
 * takes a use case the caller already has.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.common;

import com.torleno.islearn.feature_messaging_impl.domain.useCase.ExcludeMemberUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExcludeMemberViewModel_Factory implements Factory<ExcludeMemberViewModel> {
  private final Provider<ExcludeMemberUseCase> excludeMemberProvider;

  public ExcludeMemberViewModel_Factory(Provider<ExcludeMemberUseCase> excludeMemberProvider) {
    this.excludeMemberProvider = excludeMemberProvider;
  }

  @Override
  public ExcludeMemberViewModel get() {
    // The provider is called anew for each view model.
    return newInstance(excludeMemberProvider.get());
  }

  public static ExcludeMemberViewModel_Factory create(Provider<ExcludeMemberUseCase> excludeMemberProvider) {
    return new ExcludeMemberViewModel_Factory(excludeMemberProvider);
  }

  public static ExcludeMemberViewModel newInstance(ExcludeMemberUseCase excludeMember) {
    return new ExcludeMemberViewModel(excludeMember);
  }
}
