/*
 * Provides INavigateToAudioContentUseCase from
 * CoreContentApiModule.navigateToAudioContentUseCase(). The module is fixed at construction, and
 * get() delegates to the static method so the same null check applies on both paths.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corefeature.INavigateToAudioContentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_NavigateToAudioContentUseCaseFactory implements Factory<INavigateToAudioContentUseCase> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_NavigateToAudioContentUseCaseFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public INavigateToAudioContentUseCase get() {
    // Each call re-queries the module, because this class holds no instance.
    return navigateToAudioContentUseCase(module);
  }

  public static CoreContentApiModule_NavigateToAudioContentUseCaseFactory create(
      CoreContentApiModule module) {
    return new CoreContentApiModule_NavigateToAudioContentUseCaseFactory(module);
  }

  public static INavigateToAudioContentUseCase navigateToAudioContentUseCase(
      CoreContentApiModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.navigateToAudioContentUseCase());
  }
}
