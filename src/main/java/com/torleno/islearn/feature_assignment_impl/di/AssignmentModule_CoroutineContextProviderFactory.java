/*
 * Exposes AssignmentModule.coroutineContextProvider as a Factory, so the CoroutineContextProvider
 * can be injected, including into AssignmentInfoViewModelFactory_Factory.
 */
package com.torleno.islearn.feature_assignment_impl.di;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssignmentModule_CoroutineContextProviderFactory implements Factory<CoroutineContextProvider> {
  private final AssignmentModule module;

  public AssignmentModule_CoroutineContextProviderFactory(AssignmentModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContextProvider get() {
    // Needs no dependency: every get delegates straight to the module, which decides whether an
    // instance is reused.
    return coroutineContextProvider(module);
  }

  public static AssignmentModule_CoroutineContextProviderFactory create(AssignmentModule module) {
    return new AssignmentModule_CoroutineContextProviderFactory(module);
  }

  public static CoroutineContextProvider coroutineContextProvider(AssignmentModule instance) {
    // A null from the module is turned into NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.coroutineContextProvider());
  }
}
