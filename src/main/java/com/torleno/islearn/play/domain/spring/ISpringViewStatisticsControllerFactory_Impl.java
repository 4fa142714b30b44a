/*
 * Adapts SpringViewStatisticsController_Factory to the ISpringViewStatisticsControllerFactory
 * interface. Callers supply only packageId and itemId at runtime, and the delegate supplies every
 * other dependency. Both static creators wrap one new adapter in an InstanceFactory, so the
 * resulting provider returns that same adapter on every get call.
 */
package com.torleno.islearn.play.domain.spring;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ISpringViewStatisticsControllerFactory_Impl implements ISpringViewStatisticsControllerFactory {
  private final SpringViewStatisticsController_Factory delegateFactory;

  ISpringViewStatisticsControllerFactory_Impl(
      SpringViewStatisticsController_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SpringViewStatisticsController get(long packageId, Long itemId) {
    // Forwards both ids unchanged, so a null itemId reaches the delegate as is, and each call
    // yields a new controller.
    return delegateFactory.get(packageId, itemId);
  }

  public static Provider<ISpringViewStatisticsControllerFactory> create(
      SpringViewStatisticsController_Factory delegateFactory) {
    return InstanceFactory.create(new ISpringViewStatisticsControllerFactory_Impl(delegateFactory));
  }

  /**
   * Same as create, but typed as dagger.internal.Provider for callers that need that provider
   * type.
   */
  public static dagger.internal.Provider<ISpringViewStatisticsControllerFactory> createFactoryProvider(
      SpringViewStatisticsController_Factory delegateFactory) {
    return InstanceFactory.create(new ISpringViewStatisticsControllerFactory_Impl(delegateFactory));
  }
}
