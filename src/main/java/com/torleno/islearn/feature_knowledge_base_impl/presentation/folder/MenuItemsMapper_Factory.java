/*
 * Supplies MenuItemsMapper, which has no dependencies. One stateless factory is shared through a
 * lazily loaded holder class, but each get() still builds a new mapper.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.folder;

import dagger.internal.Factory;

public final class MenuItemsMapper_Factory implements Factory<MenuItemsMapper> {
  @Override
  public MenuItemsMapper get() {
    return newInstance();
  }

  public static MenuItemsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MenuItemsMapper newInstance() {
    return new MenuItemsMapper();
  }

  private static final class InstanceHolder {
    private static final MenuItemsMapper_Factory INSTANCE = new MenuItemsMapper_Factory();
  }
}
