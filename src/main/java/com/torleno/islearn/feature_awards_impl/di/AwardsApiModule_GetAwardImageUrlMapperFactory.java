/*
 * Dagger factory exposing AwardsApiModule.getAwardImageUrlMapper() as the IAwardImageUrlMapper
 * binding. get() and the static helper both call the module method on the stored module, and this
 * factory keeps no copy of the result.
 */
package com.torleno.islearn.feature_awards_impl.di;

import com.torleno.islearn.feature_awards_api.IAwardImageUrlMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AwardsApiModule_GetAwardImageUrlMapperFactory implements Factory<IAwardImageUrlMapper> {
  private final AwardsApiModule module;

  public AwardsApiModule_GetAwardImageUrlMapperFactory(AwardsApiModule module) {
    this.module = module;
  }

  @Override
  public IAwardImageUrlMapper get() {
    return getAwardImageUrlMapper(module);
  }

  public static AwardsApiModule_GetAwardImageUrlMapperFactory create(AwardsApiModule module) {
    return new AwardsApiModule_GetAwardImageUrlMapperFactory(module);
  }

  public static IAwardImageUrlMapper getAwardImageUrlMapper(AwardsApiModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.getAwardImageUrlMapper());
  }
}
