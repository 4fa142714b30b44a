/*
 * Dagger factory for IAwardsPushHandler: it wraps one AwardsApiModule and, on each get(), asks
 * that module's getAwardsPushHandler() for the instance.
 */
package com.torleno.islearn.feature_awards_impl.di;

import com.torleno.islearn.feature_awards_api.IAwardsPushHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AwardsApiModule_GetAwardsPushHandlerFactory implements Factory<IAwardsPushHandler> {
  private final AwardsApiModule module;

  public AwardsApiModule_GetAwardsPushHandlerFactory(AwardsApiModule module) {
    this.module = module;
  }

  @Override
  public IAwardsPushHandler get() {
    return getAwardsPushHandler(module);
  }

  public static AwardsApiModule_GetAwardsPushHandlerFactory create(AwardsApiModule module) {
    return new AwardsApiModule_GetAwardsPushHandlerFactory(module);
  }

  public static IAwardsPushHandler getAwardsPushHandler(AwardsApiModule instance) {
    // checkNotNullFromProvides passes a non-null handler through unchanged and throws
    // NullPointerException on null, so consumers never receive a null handler from this binding.
    return Preconditions.checkNotNullFromProvides(instance.getAwardsPushHandler());
  }
}
