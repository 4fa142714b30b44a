/*
 * Dagger factory that hands out the Gson from PasswordChangeModule.provideJsonParser. It gives a
 * new Gson on each get, because the module method constructs one per call.
 */
package com.torleno.islearn.feature_password_change_impl.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordChangeModule_ProvideJsonParserFactory implements Factory<Gson> {
  private final PasswordChangeModule module;

  public PasswordChangeModule_ProvideJsonParserFactory(PasswordChangeModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideJsonParser(module);
  }

  public static PasswordChangeModule_ProvideJsonParserFactory create(PasswordChangeModule module) {
    return new PasswordChangeModule_ProvideJsonParserFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module method returns null, so
   * callers never receive a null Gson.
   */
  public static Gson provideJsonParser(PasswordChangeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideJsonParser());
  }
}
