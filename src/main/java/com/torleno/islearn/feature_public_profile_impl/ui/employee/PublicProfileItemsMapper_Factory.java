/*
 * Builds PublicProfileItemsMapper from six providers of the same types and order as
 * OrgChartItemsMapper_Factory; only the constructed class differs. get() fetches one value from
 * each provider per call and hands them to newInstance, which invokes the constructor. Each call
 * therefore returns a separate mapper, even if some providers hand back shared objects. The static
 * create keeps providers for later resolution, while newInstance builds immediately from existing
 * objects.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.employee;

import android.content.Context;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_account_api.domain.utils.IUserFieldFormatter;
import com.torleno.islearn.feature_public_profile_impl.ui.filters.common.UserFieldStringMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublicProfileItemsMapper_Factory implements Factory<PublicProfileItemsMapper> {
  private final Provider<IUserFieldFormatter> userFieldFormatterProvider;

  private final Provider<UserFieldStringMapper> userFieldStringMapperProvider;

  /**
   * Holds a Provider, not the icon provider itself, despite lacking the Provider suffix; the
   * actual object is obtained in get().
   */
  private final Provider<UserFieldIconProvider> userFieldIconProvider;

  private final Provider<IUserProvider> userProvider;

  private final Provider<AccountItemMapper> accountItemMapperProvider;

  private final Provider<Context> contextProvider;

  public PublicProfileItemsMapper_Factory(Provider<IUserFieldFormatter> userFieldFormatterProvider,
      Provider<UserFieldStringMapper> userFieldStringMapperProvider,
      Provider<UserFieldIconProvider> userFieldIconProvider,
      Provider<IUserProvider> userProvider, Provider<AccountItemMapper> accountItemMapperProvider,
      Provider<Context> contextProvider) {
    this.userFieldFormatterProvider = userFieldFormatterProvider;
    this.userFieldStringMapperProvider = userFieldStringMapperProvider;
    this.userFieldIconProvider = userFieldIconProvider;
    this.userProvider = userProvider;
    this.accountItemMapperProvider = accountItemMapperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PublicProfileItemsMapper get() {
    // Resolution runs left to right and matches the constructor's parameter order; if any provider
    // throws, no mapper is built and the values already resolved are dropped.
    return newInstance(userFieldFormatterProvider.get(), userFieldStringMapperProvider.get(), userFieldIconProvider.get(), userProvider.get(), accountItemMapperProvider.get(), contextProvider.get());
  }

  public static PublicProfileItemsMapper_Factory create(
      Provider<IUserFieldFormatter> userFieldFormatterProvider,
      Provider<UserFieldStringMapper> userFieldStringMapperProvider,
      Provider<UserFieldIconProvider> userFieldIconProvider,
      Provider<IUserProvider> userProvider, Provider<AccountItemMapper> accountItemMapperProvider,
      Provider<Context> contextProvider) {
    return new PublicProfileItemsMapper_Factory(userFieldFormatterProvider, userFieldStringMapperProvider, userFieldIconProvider, userProvider, accountItemMapperProvider, contextProvider);
  }

  /**
   * Passes its arguments straight to the PublicProfileItemsMapper constructor with no null checks.
   */
  public static PublicProfileItemsMapper newInstance(IUserFieldFormatter userFieldFormatter,
      UserFieldStringMapper userFieldStringMapper, UserFieldIconProvider userFieldIconProvider,
      IUserProvider userProvider, AccountItemMapper accountItemMapper, Context context) {
    return new PublicProfileItemsMapper(userFieldFormatter, userFieldStringMapper, userFieldIconProvider, userProvider, accountItemMapper, context);
  }
}
