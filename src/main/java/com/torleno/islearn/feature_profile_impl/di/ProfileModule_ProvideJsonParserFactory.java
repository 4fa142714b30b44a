/*
 * Dagger factory for ProfileModule.provideJsonParser. get and the static method both end in that
 * call, and checkNotNullFromProvides throws if it returns null.
 */
package com.torleno.islearn.feature_profile_impl.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_ProvideJsonParserFactory implements Factory<Gson> {
  private final ProfileModule module;

  public ProfileModule_ProvideJsonParserFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideJsonParser(module);
  }

  public static ProfileModule_ProvideJsonParserFactory create(ProfileModule module) {
    return new ProfileModule_ProvideJsonParserFactory(module);
  }

  /**
   * Static form that needs no factory instance; each call gives a new Gson because the module
   * method creates one.
   */
  public static Gson provideJsonParser(ProfileModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideJsonParser());
  }
}
