/*
 * Supplies CoroutineContextProvider by calling OrgChartModule on each request, so every get
 * returns a new CoroutineContextProvider.default(). The JS injector and pager providers receive it
 * this way.
 */
package com.torleno.islearn.feature_org_chart_impl.di;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrgChartModule_ProvideCoroutineContentProviderFactory implements Factory<CoroutineContextProvider> {
  private final OrgChartModule module;

  public OrgChartModule_ProvideCoroutineContentProviderFactory(OrgChartModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContextProvider get() {
    return provideCoroutineContentProvider(module);
  }

  public static OrgChartModule_ProvideCoroutineContentProviderFactory create(OrgChartModule module) {
    return new OrgChartModule_ProvideCoroutineContentProviderFactory(module);
  }

  public static CoroutineContextProvider provideCoroutineContentProvider(OrgChartModule instance) {
    // The null check turns a null provider into a NullPointerException at the point of provision.
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineContentProvider());
  }
}
