/*
 * Builds StartPageItemsMapper objects from four providers: a Context, a MaterialTypeStringMapper,
 * a DesignSettingsMapper and an IUserProvider from the account API module. The first three match
 * the search items mapper factory's inputs, and the user provider is the extra dependency. get()
 * resolves all four providers in field order and passes them to newInstance, which calls the
 * mapper constructor without caching the result.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.common;

import android.content.Context;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartPageItemsMapper_Factory implements Factory<StartPageItemsMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<MaterialTypeStringMapper> materialTypeStringMapperProvider;

  private final Provider<DesignSettingsMapper> designSettingsMapperProvider;

  /**
   * This field holds a Provider of IUserProvider, so calling get() on it returns the IUserProvider
   * itself. newInstance receives that object as its user parameter.
   */
  private final Provider<IUserProvider> userProvider;

  public StartPageItemsMapper_Factory(Provider<Context> contextProvider,
      Provider<MaterialTypeStringMapper> materialTypeStringMapperProvider,
      Provider<DesignSettingsMapper> designSettingsMapperProvider,
      Provider<IUserProvider> userProvider) {
    this.contextProvider = contextProvider;
    this.materialTypeStringMapperProvider = materialTypeStringMapperProvider;
    this.designSettingsMapperProvider = designSettingsMapperProvider;
    this.userProvider = userProvider;
  }

  @Override
  public StartPageItemsMapper get() {
    // Each call builds a new mapper from one fresh lookup per provider, fetching the context first
    // and the user provider last.
    return newInstance(contextProvider.get(), materialTypeStringMapperProvider.get(), designSettingsMapperProvider.get(), userProvider.get());
  }

  public static StartPageItemsMapper_Factory create(Provider<Context> contextProvider,
      Provider<MaterialTypeStringMapper> materialTypeStringMapperProvider,
      Provider<DesignSettingsMapper> designSettingsMapperProvider,
      Provider<IUserProvider> userProvider) {
    return new StartPageItemsMapper_Factory(contextProvider, materialTypeStringMapperProvider, designSettingsMapperProvider, userProvider);
  }

  public static StartPageItemsMapper newInstance(Context context,
      MaterialTypeStringMapper materialTypeStringMapper,
      DesignSettingsMapper designSettingsMapper, IUserProvider user) {
    // The user object goes last, matching the StartPageItemsMapper constructor's parameter order.
    return new StartPageItemsMapper(context, materialTypeStringMapper, designSettingsMapper, user);
  }
}
