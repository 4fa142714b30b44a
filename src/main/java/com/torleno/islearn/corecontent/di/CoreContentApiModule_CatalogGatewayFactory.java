/*
 * Exposes CoreContentApiModule's ICatalogGateway as a Factory. Every get() delegates to the module
 * method, and null results are rejected with a NullPointerException.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corecontent.domain.catalog.ICatalogGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_CatalogGatewayFactory implements Factory<ICatalogGateway> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_CatalogGatewayFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public ICatalogGateway get() {
    // No caching happens here; each call re-invokes the module.
    return catalogGateway(module);
  }

  public static CoreContentApiModule_CatalogGatewayFactory create(CoreContentApiModule module) {
    return new CoreContentApiModule_CatalogGatewayFactory(module);
  }

  public static ICatalogGateway catalogGateway(CoreContentApiModule instance) {
    // The non-null check keeps a null gateway from reaching dependent objects silently.
    return Preconditions.checkNotNullFromProvides(instance.catalogGateway());
  }
}
