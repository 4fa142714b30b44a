/*
 * Supplies IAwardsLinkHandler to the dependency graph by calling getAwardsLinkHandler() on the
 * AwardsApiModule it was constructed with; the factory holds no other state.
 */
package com.torleno.islearn.feature_awards_impl.di;

import com.torleno.islearn.feature_awards_api.IAwardsLinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AwardsApiModule_GetAwardsLinkHandlerFactory implements Factory<IAwardsLinkHandler> {
  private final AwardsApiModule module;

  public AwardsApiModule_GetAwardsLinkHandlerFactory(AwardsApiModule module) {
    this.module = module;
  }

  @Override
  public IAwardsLinkHandler get() {
    return getAwardsLinkHandler(module);
  }

  public static AwardsApiModule_GetAwardsLinkHandlerFactory create(AwardsApiModule module) {
    return new AwardsApiModule_GetAwardsLinkHandlerFactory(module);
  }

  public static IAwardsLinkHandler getAwardsLinkHandler(AwardsApiModule instance) {
    // A null result from the module is rejected here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.getAwardsLinkHandler());
  }
}
