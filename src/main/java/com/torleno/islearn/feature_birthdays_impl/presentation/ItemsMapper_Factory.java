/*
 * Builds the ItemsMapper that BirthdaysReducer uses to split birthdays into tab items. It draws on
 * four providers: a DateMapper, a DateTypeProvider, a Context and the account's IUserProvider. The
 * constructor and create only keep the providers. get() resolves all four per call and passes them
 * to newInstance, which runs the ItemsMapper constructor.
 */
package com.torleno.islearn.feature_birthdays_impl.presentation;

import android.content.Context;

import com.torleno.islearn.coreutils.time.DateTypeProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemsMapper_Factory implements Factory<ItemsMapper> {
  private final Provider<DateMapper> dateMapperProvider;

  private final Provider<DateTypeProvider> dateTypeProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IUserProvider> userProvider;

  public ItemsMapper_Factory(Provider<DateMapper> dateMapperProvider, Provider<DateTypeProvider> dateTypeProvider, Provider<Context> contextProvider, Provider<IUserProvider> userProvider) {
    this.dateMapperProvider = dateMapperProvider;
    this.dateTypeProvider = dateTypeProvider;
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
  }

  @Override
  public ItemsMapper get() {
    // Because the DateMapper comes from its own provider, each ItemsMapper may get a new
    // DateMapper, depending on how that provider is bound.
    return newInstance(dateMapperProvider.get(), dateTypeProvider.get(), contextProvider.get(), userProvider.get());
  }

  public static ItemsMapper_Factory create(Provider<DateMapper> dateMapperProvider, Provider<DateTypeProvider> dateTypeProvider, Provider<Context> contextProvider, Provider<IUserProvider> userProvider) {
    return new ItemsMapper_Factory(dateMapperProvider, dateTypeProvider, contextProvider, userProvider);
  }

  public static ItemsMapper newInstance(DateMapper dateMapper, DateTypeProvider dateTypeProvider, Context context, IUserProvider userProvider) {
    return new ItemsMapper(dateMapper, dateTypeProvider, context, userProvider);
  }
}
