/*
 * Hands out the module's Gson through Dagger; each get() calls provideJsonParser on the stored
 * module, and checkNotNullFromProvides throws if that returns null, so callers never receive a
 * null parser.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupervisorRequestsModule_ProvideJsonParserFactory implements Factory<Gson> {
  private final SupervisorRequestsModule module;

  public SupervisorRequestsModule_ProvideJsonParserFactory(SupervisorRequestsModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideJsonParser(module);
  }

  public static SupervisorRequestsModule_ProvideJsonParserFactory create(SupervisorRequestsModule module) {
    return new SupervisorRequestsModule_ProvideJsonParserFactory(module);
  }

  public static Gson provideJsonParser(SupervisorRequestsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideJsonParser());
  }
}
