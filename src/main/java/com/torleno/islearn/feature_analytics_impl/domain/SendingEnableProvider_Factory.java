/*
 * Builds SendingEnableProvider for Dagger from a user flow and a foreground flow.
 */
package com.torleno.islearn.feature_analytics_impl.domain;

import com.torleno.islearn.feature_account_api.domain.account.LearnUser;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

public final class SendingEnableProvider_Factory implements Factory<SendingEnableProvider> {
  /**
   * Both dependencies are Flow types, and Dagger tells them apart by their type argument:
   * LearnUser versus Boolean.
   */
  private final Provider<Flow<LearnUser>> userFlowProvider;

  private final Provider<Flow<Boolean>> foregroundFlowProvider;

  public SendingEnableProvider_Factory(Provider<Flow<LearnUser>> userFlowProvider,
      Provider<Flow<Boolean>> foregroundFlowProvider) {
    this.userFlowProvider = userFlowProvider;
    this.foregroundFlowProvider = foregroundFlowProvider;
  }

  @Override
  public SendingEnableProvider get() {
    // Each get() makes a new SendingEnableProvider, whose enableFlow is a cold combine over
    // whatever flows the providers return.
    return newInstance(userFlowProvider.get(), foregroundFlowProvider.get());
  }

  public static SendingEnableProvider_Factory create(Provider<Flow<LearnUser>> userFlowProvider,
      Provider<Flow<Boolean>> foregroundFlowProvider) {
    return new SendingEnableProvider_Factory(userFlowProvider, foregroundFlowProvider);
  }

  /**
   * The user flow comes first, then the foreground flow, as the constructor expects.
   */
  public static SendingEnableProvider newInstance(Flow<LearnUser> userFlow,
      Flow<Boolean> foregroundFlow) {
    return new SendingEnableProvider(userFlow, foregroundFlow);
  }
}
