/*
 * Produces FolderItemsMapper objects from three providers: a Context, a MaterialTypeStringMapper
 * and a Sorter from the folder presentation package. Like the other item mapper factories, it
 * records the providers at construction and reads them only in get(). get() then passes the three
 * values to newInstance in constructor order.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.common;

import android.content.Context;

import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.Sorter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderItemsMapper_Factory implements Factory<FolderItemsMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<MaterialTypeStringMapper> materialTypeStringMapperProvider;

  /**
   * The Sorter is the one dependency this mapper has beyond the context and string mapper pair
   * shared with the base and downloads mappers.
   */
  private final Provider<Sorter> sorterProvider;

  public FolderItemsMapper_Factory(Provider<Context> contextProvider,
      Provider<MaterialTypeStringMapper> materialTypeStringMapperProvider,
      Provider<Sorter> sorterProvider) {
    this.contextProvider = contextProvider;
    this.materialTypeStringMapperProvider = materialTypeStringMapperProvider;
    this.sorterProvider = sorterProvider;
  }

  @Override
  public FolderItemsMapper get() {
    return newInstance(contextProvider.get(), materialTypeStringMapperProvider.get(), sorterProvider.get());
  }

  public static FolderItemsMapper_Factory create(Provider<Context> contextProvider,
      Provider<MaterialTypeStringMapper> materialTypeStringMapperProvider,
      Provider<Sorter> sorterProvider) {
    return new FolderItemsMapper_Factory(contextProvider, materialTypeStringMapperProvider, sorterProvider);
  }

  /**
   * Being static, this method lets code that already holds the dependencies build the mapper
   * without providers. Its argument order must match the FolderItemsMapper constructor.
   */
  public static FolderItemsMapper newInstance(Context context,
      MaterialTypeStringMapper materialTypeStringMapper, Sorter sorter) {
    return new FolderItemsMapper(context, materialTypeStringMapper, sorter);
  }
}
