/*
 * Supplies IApplicationInfoFlowProvider by delegating to CommonModule.applicationInfoFlowProvider,
 * the only class shown here that uses CommonModule rather than AppModule. The module method takes
 * no arguments and is invoked again on every get. A null result is refused with
 * NullPointerException.
 */
package com.torleno.islearn.di.modules;

import com.torleno.islearn.corefeature.IApplicationInfoFlowProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ApplicationInfoFlowProviderFactory implements Factory<IApplicationInfoFlowProvider> {
  private final CommonModule module;

  public CommonModule_ApplicationInfoFlowProviderFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public IApplicationInfoFlowProvider get() {
    return applicationInfoFlowProvider(module);
  }

  public static CommonModule_ApplicationInfoFlowProviderFactory create(CommonModule module) {
    return new CommonModule_ApplicationInfoFlowProviderFactory(module);
  }

  /**
   * Static counterpart of get for callers holding only a CommonModule.
   */
  public static IApplicationInfoFlowProvider applicationInfoFlowProvider(CommonModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.applicationInfoFlowProvider());
  }
}
