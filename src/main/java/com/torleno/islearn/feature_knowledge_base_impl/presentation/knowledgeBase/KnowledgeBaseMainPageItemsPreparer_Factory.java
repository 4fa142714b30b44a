/*
 * Supplies KnowledgeBaseMainPageItemsPreparer objects through Dagger's Factory interface. A
 * Provider of StartPageItemsMapper is stored when the factory is made and asked only inside get(),
 * which passes the mapper to newInstance.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.knowledgeBase;

import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.StartPageItemsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeBaseMainPageItemsPreparer_Factory implements Factory<KnowledgeBaseMainPageItemsPreparer> {
  private final Provider<StartPageItemsMapper> itemsMapperProvider;

  public KnowledgeBaseMainPageItemsPreparer_Factory(
      Provider<StartPageItemsMapper> itemsMapperProvider) {
    this.itemsMapperProvider = itemsMapperProvider;
  }

  @Override
  public KnowledgeBaseMainPageItemsPreparer get() {
    // Each call resolves the mapper again and constructs a new preparer, so preparers are never
    // shared by this factory itself.
    return newInstance(itemsMapperProvider.get());
  }

  public static KnowledgeBaseMainPageItemsPreparer_Factory create(
      Provider<StartPageItemsMapper> itemsMapperProvider) {
    return new KnowledgeBaseMainPageItemsPreparer_Factory(itemsMapperProvider);
  }

  public static KnowledgeBaseMainPageItemsPreparer newInstance(StartPageItemsMapper itemsMapper) {
    return new KnowledgeBaseMainPageItemsPreparer(itemsMapper);
  }
}
