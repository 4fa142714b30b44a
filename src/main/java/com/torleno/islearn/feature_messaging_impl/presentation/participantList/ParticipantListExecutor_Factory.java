/*
 * Dagger factory for ParticipantListExecutor. It keeps a Provider for each of the five
 * dependencies, and every get() resolves them all and builds a new executor.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.participantList;

import com.torleno.islearn.coreui.DeviceTypeProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_messaging_impl.data.employeesPager.PossibleDirectChatPartnersPager;
import com.torleno.islearn.feature_messaging_impl.navigation.IChatNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Nothing is resolved when the factory is created. Each dependency is fetched only inside get().
 */
public final class ParticipantListExecutor_Factory implements Factory<ParticipantListExecutor> {
  private final Provider<IChatNavigator> navigatorProvider;

  private final Provider<ChatOpener> chatOpenerProvider;

  private final Provider<DeviceTypeProvider> deviceTypeProvider;

  private final Provider<PossibleDirectChatPartnersPager> pagerProvider;

  private final Provider<IUserProvider> userProvider;

  public ParticipantListExecutor_Factory(Provider<IChatNavigator> navigatorProvider,
      Provider<ChatOpener> chatOpenerProvider,
      Provider<DeviceTypeProvider> deviceTypeProvider,
      Provider<PossibleDirectChatPartnersPager> pagerProvider,
      Provider<IUserProvider> userProvider) {
    // Providers are stored as given, so a null one fails only later, when get() calls it.
    this.navigatorProvider = navigatorProvider;
    this.chatOpenerProvider = chatOpenerProvider;
    this.deviceTypeProvider = deviceTypeProvider;
    this.pagerProvider = pagerProvider;
    this.userProvider = userProvider;
  }

  @Override
  public ParticipantListExecutor get() {
    // Providers are asked in constructor order: navigator, chat opener, device type, pager, user.
    // Whether each yields a shared or new instance depends on its binding.
    return newInstance(navigatorProvider.get(), chatOpenerProvider.get(), deviceTypeProvider.get(), pagerProvider.get(), userProvider.get());
  }

  /**
   * Static creator that only wraps the five providers.
   */
  public static ParticipantListExecutor_Factory create(Provider<IChatNavigator> navigatorProvider,
      Provider<ChatOpener> chatOpenerProvider,
      Provider<DeviceTypeProvider> deviceTypeProvider,
      Provider<PossibleDirectChatPartnersPager> pagerProvider,
      Provider<IUserProvider> userProvider) {
    return new ParticipantListExecutor_Factory(navigatorProvider, chatOpenerProvider, deviceTypeProvider, pagerProvider, userProvider);
  }

  /**
   * Builds the executor from instances already in hand, skipping the providers. The parameter
   * order matches the Kotlin constructor.
   */
  public static ParticipantListExecutor newInstance(IChatNavigator navigator,
      ChatOpener chatOpener,
      DeviceTypeProvider deviceTypeProvider,
      PossibleDirectChatPartnersPager pager,
      IUserProvider userProvider) {
    return new ParticipantListExecutor(navigator, chatOpener, deviceTypeProvider, pager, userProvider);
  }
}
