/*
 * Supplies INavigateToContentUseCase by delegating to navigateToContentUseCase() on a stored
 * CoreContentApiModule and checking the result for null.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corefeature.INavigateToContentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_NavigateToContentUseCaseFactory implements Factory<INavigateToContentUseCase> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_NavigateToContentUseCaseFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public INavigateToContentUseCase get() {
    // Nothing is cached, so every get() calls the module method again.
    return navigateToContentUseCase(module);
  }

  public static CoreContentApiModule_NavigateToContentUseCaseFactory create(
      CoreContentApiModule module) {
    return new CoreContentApiModule_NavigateToContentUseCaseFactory(module);
  }

  public static INavigateToContentUseCase navigateToContentUseCase(CoreContentApiModule instance) {
    // Static so that a caller holding the module can get the use case directly; a null return
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.navigateToContentUseCase());
  }
}
