/*
 * Supplies MenuActionsMapper to Dagger from one user provider; each get resolves it and builds a
 * new mapper.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.mapper;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuActionsMapper_Factory implements Factory<MenuActionsMapper> {
  /**
   * Source of the account that the mapper reads features from on every map call.
   */
  private final Provider<IUserProvider> userProvider;

  public MenuActionsMapper_Factory(Provider<IUserProvider> userProvider) {
    this.userProvider = userProvider;
  }

  @Override
  public MenuActionsMapper get() {
    return newInstance(userProvider.get());
  }

  public static MenuActionsMapper_Factory create(Provider<IUserProvider> userProvider) {
    return new MenuActionsMapper_Factory(userProvider);
  }

  public static MenuActionsMapper newInstance(IUserProvider userProvider) {
    return new MenuActionsMapper(userProvider);
  }
}
