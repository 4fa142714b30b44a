/*
 * Dagger factory for MenuReducer. Each get() takes a MenuActionsMapper from the stored provider
 * and builds a new reducer with it; create wraps a provider and newInstance takes a mapper
 * directly.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.reducer;

import com.torleno.islearn.feature_course_reviews_impl.presentation.mapper.MenuActionsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuReducer_Factory implements Factory<MenuReducer> {
  private final Provider<MenuActionsMapper> menuActionsMapperProvider;

  public MenuReducer_Factory(Provider<MenuActionsMapper> menuActionsMapperProvider) {
    this.menuActionsMapperProvider = menuActionsMapperProvider;
  }

  @Override
  public MenuReducer get() {
    return newInstance(menuActionsMapperProvider.get());
  }

  public static MenuReducer_Factory create(Provider<MenuActionsMapper> menuActionsMapperProvider) {
    return new MenuReducer_Factory(menuActionsMapperProvider);
  }

  /**
   * Also used by get(), so both paths construct the reducer the same way.
   */
  public static MenuReducer newInstance(MenuActionsMapper menuActionsMapper) {
    return new MenuReducer(menuActionsMapper);
  }
}
