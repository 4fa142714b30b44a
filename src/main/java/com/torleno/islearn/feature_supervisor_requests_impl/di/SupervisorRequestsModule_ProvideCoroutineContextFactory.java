/*
 * Hands out the module's CoroutineScope through Dagger: get() calls provideCoroutineContext on the
 * stored module each time, so whether one scope is shared depends on that module method. A null
 * return throws in checkNotNullFromProvides instead of reaching the code that launches work in the
 * scope.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class SupervisorRequestsModule_ProvideCoroutineContextFactory implements Factory<CoroutineScope> {
  private final SupervisorRequestsModule module;

  public SupervisorRequestsModule_ProvideCoroutineContextFactory(SupervisorRequestsModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideCoroutineContext(module);
  }

  public static SupervisorRequestsModule_ProvideCoroutineContextFactory create(SupervisorRequestsModule module) {
    return new SupervisorRequestsModule_ProvideCoroutineContextFactory(module);
  }

  public static CoroutineScope provideCoroutineContext(SupervisorRequestsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineContext());
  }
}
