/*
 * Dagger factory that calls the module's provideJsonParser each time a Gson is asked for, so each
 * request gets a new parser.
 */
package com.torleno.islearn.feature_password_reset_impl.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResetPasswordModule_ProvideJsonParserFactory implements Factory<Gson> {
  private final ResetPasswordModule module;

  public ResetPasswordModule_ProvideJsonParserFactory(ResetPasswordModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideJsonParser(module);
  }

  public static ResetPasswordModule_ProvideJsonParserFactory create(ResetPasswordModule module) {
    return new ResetPasswordModule_ProvideJsonParserFactory(module);
  }

  public static Gson provideJsonParser(ResetPasswordModule instance) {
    // Throws if the module returns null instead of passing it on.
    return Preconditions.checkNotNullFromProvides(instance.provideJsonParser());
  }
}
