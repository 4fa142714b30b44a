/*
 * Supplies BirthdaysReducer to Dagger. get() takes an ItemsMapper from its provider on each call
 * and passes it to newInstance, which calls the reducer's constructor; create only stores the
 * provider.
 */
package com.torleno.islearn.feature_birthdays_impl.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BirthdaysReducer_Factory implements Factory<BirthdaysReducer> {
  private final Provider<ItemsMapper> itemsMapperProvider;

  public BirthdaysReducer_Factory(Provider<ItemsMapper> itemsMapperProvider) {
    this.itemsMapperProvider = itemsMapperProvider;
  }

  @Override
  public BirthdaysReducer get() {
    return newInstance(itemsMapperProvider.get());
  }

  public static BirthdaysReducer_Factory create(Provider<ItemsMapper> itemsMapperProvider) {
    return new BirthdaysReducer_Factory(itemsMapperProvider);
  }

  public static BirthdaysReducer newInstance(ItemsMapper itemsMapper) {
    return new BirthdaysReducer(itemsMapper);
  }
}
