/*
 * Dagger factory for LeaveChatViewModel: each get() takes the leave-chat use case from its
 * provider and builds a new view model. newInstance builds one from a ready use case.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.common;

import com.torleno.islearn.feature_messaging_impl.domain.useCase.LeaveChatUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaveChatViewModel_Factory implements Factory<LeaveChatViewModel> {
  private final Provider<LeaveChatUseCase> leaveChatProvider;

  public LeaveChatViewModel_Factory(Provider<LeaveChatUseCase> leaveChatProvider) {
    this.leaveChatProvider = leaveChatProvider;
  }

  @Override
  public LeaveChatViewModel get() {
    // The provider is called once for each view model built.
    return newInstance(leaveChatProvider.get());
  }

  public static LeaveChatViewModel_Factory create(Provider<LeaveChatUseCase> leaveChatProvider) {
    return new LeaveChatViewModel_Factory(leaveChatProvider);
  }

  public static LeaveChatViewModel newInstance(LeaveChatUseCase leaveChat) {
    return new LeaveChatViewModel(leaveChat);
  }
}
