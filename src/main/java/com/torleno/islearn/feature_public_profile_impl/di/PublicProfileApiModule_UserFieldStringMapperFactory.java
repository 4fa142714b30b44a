/*
 * Supplies IUserFieldStringMapper from PublicProfileApiModule.userFieldStringMapper; every get
 * call runs that module method again, since this class keeps only the module and caches nothing.
 */
package com.torleno.islearn.feature_public_profile_impl.di;

import com.torleno.islearn.feature_public_profile_api.IUserFieldStringMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublicProfileApiModule_UserFieldStringMapperFactory implements Factory<IUserFieldStringMapper> {
  private final PublicProfileApiModule module;

  public PublicProfileApiModule_UserFieldStringMapperFactory(PublicProfileApiModule module) {
    this.module = module;
  }

  @Override
  public IUserFieldStringMapper get() {
    return userFieldStringMapper(module);
  }

  public static PublicProfileApiModule_UserFieldStringMapperFactory create(PublicProfileApiModule module) {
    return new PublicProfileApiModule_UserFieldStringMapperFactory(module);
  }

  public static IUserFieldStringMapper userFieldStringMapper(PublicProfileApiModule instance) {
    // A null from the module method is turned into a NullPointerException here instead of being
    // handed on.
    return Preconditions.checkNotNullFromProvides(instance.userFieldStringMapper());
  }
}
