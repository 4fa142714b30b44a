/*
 * Builds GetPersonalInfoUseCase under the dagger.internal.Factory contract. Each get call asks the
 * stored provider for a Flow of LearnUser and passes it to newInstance, so every call returns a
 * new use case. create only wraps the provider and builds nothing yet.
 */
package com.torleno.islearn.feature_profile_impl.domain;

import com.torleno.islearn.feature_account_api.domain.account.LearnUser;
import kotlinx.coroutines.flow.Flow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPersonalInfoUseCase_Factory implements Factory<GetPersonalInfoUseCase> {
  private final Provider<Flow<LearnUser>> userFlowProvider;

  public GetPersonalInfoUseCase_Factory(Provider<Flow<LearnUser>> userFlowProvider) {
    this.userFlowProvider = userFlowProvider;
  }

  @Override
  public GetPersonalInfoUseCase get() {
    return newInstance(userFlowProvider.get());
  }

  public static GetPersonalInfoUseCase_Factory create(Provider<Flow<LearnUser>> userFlowProvider) {
    return new GetPersonalInfoUseCase_Factory(userFlowProvider);
  }

  public static GetPersonalInfoUseCase newInstance(Flow<LearnUser> userFlow) {
    return new GetPersonalInfoUseCase(userFlow);
  }
}
