/*
 * Creates BaseItemsMapper objects from an Android Context provider and a MaterialTypeStringMapper
 * provider. Both providers are stored unchanged and queried only when get() runs. get() forwards
 * their values to newInstance, and from there to the mapper's constructor.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseItemsMapper_Factory implements Factory<BaseItemsMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<MaterialTypeStringMapper> materialTypeStringMapperProvider;

  public BaseItemsMapper_Factory(Provider<Context> contextProvider,
      Provider<MaterialTypeStringMapper> materialTypeStringMapperProvider) {
    this.contextProvider = contextProvider;
    this.materialTypeStringMapperProvider = materialTypeStringMapperProvider;
  }

  @Override
  public BaseItemsMapper get() {
    return newInstance(contextProvider.get(), materialTypeStringMapperProvider.get());
  }

  public static BaseItemsMapper_Factory create(Provider<Context> contextProvider,
      Provider<MaterialTypeStringMapper> materialTypeStringMapperProvider) {
    return new BaseItemsMapper_Factory(contextProvider, materialTypeStringMapperProvider);
  }

  /**
   * The positional order here must match the BaseItemsMapper constructor: the context first, then
   * the string mapper.
   */
  public static BaseItemsMapper newInstance(Context context,
      MaterialTypeStringMapper materialTypeStringMapper) {
    return new BaseItemsMapper(context, materialTypeStringMapper);
  }
}
