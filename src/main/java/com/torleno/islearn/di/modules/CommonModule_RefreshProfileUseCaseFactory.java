package com.torleno.islearn.di.modules;

import com.torleno.islearn.feature_profile_api.IRefreshProfileUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_RefreshProfileUseCaseFactory implements Factory<IRefreshProfileUseCase> {
  private final CommonModule module;

  public CommonModule_RefreshProfileUseCaseFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public IRefreshProfileUseCase get() {
    return refreshProfileUseCase(module);
  }

  public static CommonModule_RefreshProfileUseCaseFactory create(CommonModule module) {
    return new CommonModule_RefreshProfileUseCaseFactory(module);
  }

  public static IRefreshProfileUseCase refreshProfileUseCase(CommonModule module) {
    return Preconditions.checkNotNull(module.refreshProfileUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
