/*
 * Supplies BaseFolderReducer objects through Dagger's Factory interface. It keeps a Provider of
 * FolderItemsMapper, and each get() call takes a mapper from it and passes it to newInstance,
 * which calls the reducer constructor.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.folder;

import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.FolderItemsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseFolderReducer_Factory implements Factory<BaseFolderReducer> {
  private final Provider<FolderItemsMapper> itemsMapperProvider;

  public BaseFolderReducer_Factory(Provider<FolderItemsMapper> itemsMapperProvider) {
    this.itemsMapperProvider = itemsMapperProvider;
  }

  @Override
  public BaseFolderReducer get() {
    // The provider is read on every call, never cached here, so each reducer is a new object.
    return newInstance(itemsMapperProvider.get());
  }

  public static BaseFolderReducer_Factory create(Provider<FolderItemsMapper> itemsMapperProvider) {
    return new BaseFolderReducer_Factory(itemsMapperProvider);
  }

  public static BaseFolderReducer newInstance(FolderItemsMapper itemsMapper) {
    return new BaseFolderReducer(itemsMapper);
  }
}
