/*
 * Hands out the module's IThreeTenDateProvider through Dagger: each get() delegates to the static
 * provideDateProvider, which calls the module and throws if it returns null. create() only stores
 * the module, so the module method first runs on get(), not while the graph is wired.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.di;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupervisorRequestsModule_ProvideDateProviderFactory implements Factory<IThreeTenDateProvider> {
  private final SupervisorRequestsModule module;

  public SupervisorRequestsModule_ProvideDateProviderFactory(SupervisorRequestsModule module) {
    this.module = module;
  }

  @Override
  public IThreeTenDateProvider get() {
    return provideDateProvider(module);
  }

  public static SupervisorRequestsModule_ProvideDateProviderFactory create(SupervisorRequestsModule module) {
    return new SupervisorRequestsModule_ProvideDateProviderFactory(module);
  }

  public static IThreeTenDateProvider provideDateProvider(SupervisorRequestsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDateProvider());
  }
}
