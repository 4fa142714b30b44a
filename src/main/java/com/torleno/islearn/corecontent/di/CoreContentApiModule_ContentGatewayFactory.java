/*
 * Exposes CoreContentApiModule's IContentGateway as a Factory. Each get() call asks the module
 * again and refuses a null result with a NullPointerException.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corecontent.domain.courses.IContentGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_ContentGatewayFactory implements Factory<IContentGateway> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_ContentGatewayFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public IContentGateway get() {
    // Caching is absent here, so instance reuse depends entirely on the module method.
    return contentGateway(module);
  }

  public static CoreContentApiModule_ContentGatewayFactory create(CoreContentApiModule module) {
    return new CoreContentApiModule_ContentGatewayFactory(module);
  }

  public static IContentGateway contentGateway(CoreContentApiModule instance) {
    // The null check makes a missing gateway fail at resolution time.
    return Preconditions.checkNotNullFromProvides(instance.contentGateway());
  }
}
