/*
 * Builds NeedShowProfileFormUseCase for injection from five providers: the user, network state,
 * form settings, debug form settings and dates. Each get resolves all five afresh and calls the
 * constructor through newInstance, so no use case is cached here.
 */
package com.torleno.islearn.feature_new_employees_impl.domain.profileForm;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_new_employees_impl.data.profileForm.DebugProfileFormSettings;
import com.torleno.islearn.feature_new_employees_impl.data.profileForm.ProfileFormSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeedShowProfileFormUseCase_Factory implements Factory<NeedShowProfileFormUseCase> {
  private final Provider<IUserProvider> userProvider;

  private final Provider<INetworkStateProvider> networkStateProvider;

  /**
   * Asks for the concrete ProfileFormSettings class, matching the use case's constructor.
   */
  private final Provider<ProfileFormSettings> settingsProvider;

  /**
   * Supplies the debug mark that isFilled checks before the portal status or the sent flag.
   */
  private final Provider<DebugProfileFormSettings> debugSettingsProvider;

  private final Provider<IThreeTenDateProvider> dateProvider;

  public NeedShowProfileFormUseCase_Factory(Provider<IUserProvider> userProvider, Provider<INetworkStateProvider> networkStateProvider, Provider<ProfileFormSettings> settingsProvider, Provider<DebugProfileFormSettings> debugSettingsProvider, Provider<IThreeTenDateProvider> dateProvider) {
    this.userProvider = userProvider;
    this.networkStateProvider = networkStateProvider;
    this.settingsProvider = settingsProvider;
    this.debugSettingsProvider = debugSettingsProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public NeedShowProfileFormUseCase get() {
    // The arguments follow the use case's constructor order. Changing that constructor requires
    // the same change here, in the constructor, and in both static methods.
    return newInstance(userProvider.get(), networkStateProvider.get(), settingsProvider.get(), debugSettingsProvider.get(), dateProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved until get.
   */
  public static NeedShowProfileFormUseCase_Factory create(Provider<IUserProvider> userProvider, Provider<INetworkStateProvider> networkStateProvider, Provider<ProfileFormSettings> settingsProvider, Provider<DebugProfileFormSettings> debugSettingsProvider, Provider<IThreeTenDateProvider> dateProvider) {
    return new NeedShowProfileFormUseCase_Factory(userProvider, networkStateProvider, settingsProvider, debugSettingsProvider, dateProvider);
  }

  public static NeedShowProfileFormUseCase newInstance(IUserProvider userProvider, INetworkStateProvider networkStateProvider, ProfileFormSettings settings, DebugProfileFormSettings debugSettings, IThreeTenDateProvider dateProvider) {
    return new NeedShowProfileFormUseCase(userProvider, networkStateProvider, settings, debugSettings, dateProvider);
  }
}
