/*
 * Provides IGatewayMapper by calling AppModule.gatewayMapper each time get runs, with no caching
 * in this class. checkNotNullFromProvides converts a null mapper into a NullPointerException.
 */
package com.torleno.islearn.di.modules;

import com.torleno.islearn.feature_supervisor_dashboard_api.IGatewayMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GatewayMapperFactory implements Factory<IGatewayMapper> {
  private final AppModule module;

  public AppModule_GatewayMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IGatewayMapper get() {
    return gatewayMapper(module);
  }

  public static AppModule_GatewayMapperFactory create(AppModule module) {
    return new AppModule_GatewayMapperFactory(module);
  }

  /**
   * Runs the same checked module call without needing a factory object.
   */
  public static IGatewayMapper gatewayMapper(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.gatewayMapper());
  }
}
