/*
 * Supplies CalendarSyncState from CalendarSyncModule. Each get call fetches a user provider and
 * the empty-list image toggle from their Providers and passes them to the module's
 * provideCalendarSyncState. Every call therefore builds a new state from current values. The
 * static form lets the component call the module without a factory instance.
 */
package com.torleno.islearn.feature_calendar_sync_impl.di;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_calendar_sync_impl.presentation.CalendarSyncState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CalendarSyncModule_ProvideCalendarSyncStateFactory implements Factory<CalendarSyncState> {
  /**
   * The module instance whose provideCalendarSyncState builds the state.
   */
  private final CalendarSyncModule module;

  private final Provider<IUserProvider> userProviderProvider;

  private final Provider<IEmptyListImageFeatureToggle> emptyImageFeatureToggleProvider;

  public CalendarSyncModule_ProvideCalendarSyncStateFactory(CalendarSyncModule module, Provider<IUserProvider> userProviderProvider, Provider<IEmptyListImageFeatureToggle> emptyImageFeatureToggleProvider) {
    this.module = module;
    this.userProviderProvider = userProviderProvider;
    this.emptyImageFeatureToggleProvider = emptyImageFeatureToggleProvider;
  }

  @Override
  public CalendarSyncState get() {
    // The Providers are asked in parameter order: the user provider first, then the toggle.
    return provideCalendarSyncState(module, userProviderProvider.get(), emptyImageFeatureToggleProvider.get());
  }

  public static CalendarSyncModule_ProvideCalendarSyncStateFactory create(CalendarSyncModule module, Provider<IUserProvider> userProviderProvider, Provider<IEmptyListImageFeatureToggle> emptyImageFeatureToggleProvider) {
    return new CalendarSyncModule_ProvideCalendarSyncStateFactory(module, userProviderProvider, emptyImageFeatureToggleProvider);
  }

  public static CalendarSyncState provideCalendarSyncState(CalendarSyncModule instance, IUserProvider userProvider, IEmptyListImageFeatureToggle emptyImageFeatureToggle) {
    // A null return from the module fails here with a NullPointerException, since the state is
    // declared non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarSyncState(userProvider, emptyImageFeatureToggle));
  }
}
