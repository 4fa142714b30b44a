/*
 * Builds DownloadsItemsMapper objects for Dagger from the same two inputs the base items mapper
 * factory takes: a Context and a MaterialTypeStringMapper, each behind a Provider. The providers
 * are resolved in get(), one value per call, and passed through newInstance to the constructor.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadsItemsMapper_Factory implements Factory<DownloadsItemsMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<MaterialTypeStringMapper> materialTypeStringMapperProvider;

  public DownloadsItemsMapper_Factory(Provider<Context> contextProvider,
      Provider<MaterialTypeStringMapper> materialTypeStringMapperProvider) {
    this.contextProvider = contextProvider;
    this.materialTypeStringMapperProvider = materialTypeStringMapperProvider;
  }

  @Override
  public DownloadsItemsMapper get() {
    // Every call constructs a fresh mapper, while the Context and string mapper it receives are
    // whatever their providers return at that moment.
    return newInstance(contextProvider.get(), materialTypeStringMapperProvider.get());
  }

  public static DownloadsItemsMapper_Factory create(Provider<Context> contextProvider,
      Provider<MaterialTypeStringMapper> materialTypeStringMapperProvider) {
    return new DownloadsItemsMapper_Factory(contextProvider, materialTypeStringMapperProvider);
  }

  public static DownloadsItemsMapper newInstance(Context context,
      MaterialTypeStringMapper materialTypeStringMapper) {
    return new DownloadsItemsMapper(context, materialTypeStringMapper);
  }
}
