/*
 * Constructs SearchItemsMapper objects from a Context, a MaterialTypeStringMapper and a
 * DesignSettingsMapper, each supplied through a Provider. The constructor and create only record
 * the providers. get() draws one value from each in field order and hands them to newInstance,
 * which invokes the mapper constructor. No instance is cached, so each get() returns a separate
 * mapper.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchItemsMapper_Factory implements Factory<SearchItemsMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<MaterialTypeStringMapper> materialTypeStringMapperProvider;

  /**
   * The DesignSettingsMapper comes from the same package. The start page mapper factory also
   * requires it.
   */
  private final Provider<DesignSettingsMapper> designSettingsMapperProvider;

  public SearchItemsMapper_Factory(Provider<Context> contextProvider,
      Provider<MaterialTypeStringMapper> materialTypeStringMapperProvider,
      Provider<DesignSettingsMapper> designSettingsMapperProvider) {
    this.contextProvider = contextProvider;
    this.materialTypeStringMapperProvider = materialTypeStringMapperProvider;
    this.designSettingsMapperProvider = designSettingsMapperProvider;
  }

  @Override
  public SearchItemsMapper get() {
    // The three values are resolved left to right, so a provider that fails stops the later ones
    // from being called.
    return newInstance(contextProvider.get(), materialTypeStringMapperProvider.get(), designSettingsMapperProvider.get());
  }

  public static SearchItemsMapper_Factory create(Provider<Context> contextProvider,
      Provider<MaterialTypeStringMapper> materialTypeStringMapperProvider,
      Provider<DesignSettingsMapper> designSettingsMapperProvider) {
    return new SearchItemsMapper_Factory(contextProvider, materialTypeStringMapperProvider, designSettingsMapperProvider);
  }

  public static SearchItemsMapper newInstance(Context context,
      MaterialTypeStringMapper materialTypeStringMapper,
      DesignSettingsMapper designSettingsMapper) {
    return new SearchItemsMapper(context, materialTypeStringMapper, designSettingsMapper);
  }
}
