/*
 * Builds EmployeeUiStateMapper instances from six providers, including the two item mappers whose
 * factories are in this same package. get() resolves every provider once and forwards the values
 * to newInstance, which calls the mapper constructor, so each call yields a new mapper. The static
 * newInstance also lets a caller build the mapper from ready objects without going through
 * providers.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.employee;

import android.content.Context;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_account_api.domain.utils.IUserFieldFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeeUiStateMapper_Factory implements Factory<EmployeeUiStateMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<IUserFieldFormatter> userFieldFormatterProvider;

  private final Provider<PublicProfileItemsMapper> publicProfileItemsMapperProvider;

  private final Provider<OrgChartItemsMapper> orgChartItemsMapperProvider;

  private final Provider<IUserProvider> userProvider;

  /**
   * Typed as the concrete UserLeaveStatusUiMapper rather than the IUserLeaveStatusUiMapper
   * interface that the API module supplies, so the graph must be able to provide the concrete
   * class for this factory to work.
   */
  private final Provider<UserLeaveStatusUiMapper> userLeaveStringStatusMapperProvider;

  public EmployeeUiStateMapper_Factory(Provider<Context> contextProvider,
      Provider<IUserFieldFormatter> userFieldFormatterProvider,
      Provider<PublicProfileItemsMapper> publicProfileItemsMapperProvider,
      Provider<OrgChartItemsMapper> orgChartItemsMapperProvider,
      Provider<IUserProvider> userProvider,
      Provider<UserLeaveStatusUiMapper> userLeaveStringStatusMapperProvider) {
    // Providers are only stored here; nothing is resolved until get(), so creating the
    // dependencies is deferred until a mapper is requested.
    this.contextProvider = contextProvider;
    this.userFieldFormatterProvider = userFieldFormatterProvider;
    this.publicProfileItemsMapperProvider = publicProfileItemsMapperProvider;
    this.orgChartItemsMapperProvider = orgChartItemsMapperProvider;
    this.userProvider = userProvider;
    this.userLeaveStringStatusMapperProvider = userLeaveStringStatusMapperProvider;
  }

  @Override
  public EmployeeUiStateMapper get() {
    // Values are fetched in the constructor's parameter order, Context first; any exception from a
    // provider stops construction before the mapper exists.
    return newInstance(contextProvider.get(), userFieldFormatterProvider.get(), publicProfileItemsMapperProvider.get(), orgChartItemsMapperProvider.get(), userProvider.get(), userLeaveStringStatusMapperProvider.get());
  }

  public static EmployeeUiStateMapper_Factory create(Provider<Context> contextProvider,
      Provider<IUserFieldFormatter> userFieldFormatterProvider,
      Provider<PublicProfileItemsMapper> publicProfileItemsMapperProvider,
      Provider<OrgChartItemsMapper> orgChartItemsMapperProvider,
      Provider<IUserProvider> userProvider,
      Provider<UserLeaveStatusUiMapper> userLeaveStringStatusMapperProvider) {
    return new EmployeeUiStateMapper_Factory(contextProvider, userFieldFormatterProvider, publicProfileItemsMapperProvider, orgChartItemsMapperProvider, userProvider, userLeaveStringStatusMapperProvider);
  }

  /**
   * Builds the mapper directly from given objects, bypassing the providers; nothing here checks
   * for null.
   */
  public static EmployeeUiStateMapper newInstance(Context context,
      IUserFieldFormatter userFieldFormatter, PublicProfileItemsMapper publicProfileItemsMapper,
      OrgChartItemsMapper orgChartItemsMapper, IUserProvider userProvider,
      UserLeaveStatusUiMapper userLeaveStringStatusMapper) {
    return new EmployeeUiStateMapper(context, userFieldFormatter, publicProfileItemsMapper, orgChartItemsMapper, userProvider, userLeaveStringStatusMapper);
  }
}
