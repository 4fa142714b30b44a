/*
 * Builds OrgChartItemsMapper from six providers whose types and order are identical to those of
 * PublicProfileItemsMapper_Factory. get() resolves each provider once per call and passes the
 * values to newInstance, which invokes the OrgChartItemsMapper constructor, so every call creates
 * a new mapper. The static create keeps providers for later resolution, while newInstance builds
 * immediately.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.employee;

import android.content.Context;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_account_api.domain.utils.IUserFieldFormatter;
import com.torleno.islearn.feature_public_profile_impl.ui.filters.common.UserFieldStringMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrgChartItemsMapper_Factory implements Factory<OrgChartItemsMapper> {
  private final Provider<IUserFieldFormatter> userFieldFormatterProvider;

  private final Provider<UserFieldStringMapper> userFieldStringMapperProvider;

  /**
   * Named without the Provider suffix the other fields carry, but it is still a Provider of
   * UserFieldIconProvider; get() calls its get() like the rest.
   */
  private final Provider<UserFieldIconProvider> userFieldIconProvider;

  private final Provider<IUserProvider> userProvider;

  private final Provider<AccountItemMapper> accountItemMapperProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers; no dependency is created until get() runs, which lets the graph be
   * wired before any mapper exists.
   */
  public OrgChartItemsMapper_Factory(Provider<IUserFieldFormatter> userFieldFormatterProvider,
      Provider<UserFieldStringMapper> userFieldStringMapperProvider,
      Provider<UserFieldIconProvider> userFieldIconProvider,
      Provider<IUserProvider> userProvider,
      Provider<AccountItemMapper> accountItemMapperProvider,
      Provider<Context> contextProvider) {
    this.userFieldFormatterProvider = userFieldFormatterProvider;
    this.userFieldStringMapperProvider = userFieldStringMapperProvider;
    this.userFieldIconProvider = userFieldIconProvider;
    this.userProvider = userProvider;
    this.accountItemMapperProvider = accountItemMapperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrgChartItemsMapper get() {
    // Each provider is called once per request, left to right, so Context is resolved last; the
    // order follows the OrgChartItemsMapper constructor's parameters.
    return newInstance(userFieldFormatterProvider.get(), userFieldStringMapperProvider.get(), userFieldIconProvider.get(), userProvider.get(), accountItemMapperProvider.get(), contextProvider.get());
  }

  public static OrgChartItemsMapper_Factory create(
      Provider<IUserFieldFormatter> userFieldFormatterProvider,
      Provider<UserFieldStringMapper> userFieldStringMapperProvider,
      Provider<UserFieldIconProvider> userFieldIconProvider,
      Provider<IUserProvider> userProvider, Provider<AccountItemMapper> accountItemMapperProvider,
      Provider<Context> contextProvider) {
    return new OrgChartItemsMapper_Factory(userFieldFormatterProvider, userFieldStringMapperProvider, userFieldIconProvider, userProvider, accountItemMapperProvider, contextProvider);
  }

  /**
   * Lets a caller supply ready instances and skip providers; arguments go to the constructor
   * unchanged and with no null checks.
   */
  public static OrgChartItemsMapper newInstance(IUserFieldFormatter userFieldFormatter,
      UserFieldStringMapper userFieldStringMapper, UserFieldIconProvider userFieldIconProvider,
      IUserProvider userProvider, AccountItemMapper accountItemMapper, Context context) {
    return new OrgChartItemsMapper(userFieldFormatter, userFieldStringMapper, userFieldIconProvider, userProvider, accountItemMapper, context);
  }
}
