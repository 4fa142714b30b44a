/*
 * Builds MoreMenuViewModel objects from six injected providers. The constructor only stores the
 * providers. get() resolves each one and forwards the results to newInstance, which invokes the
 * view model constructor with the same argument order. create wraps the providers in a new factory
 * without resolving anything, so no dependency is touched until get() runs.
 */
package com.torleno.islearn.presentation.moreMenu;

import com.torleno.islearn.analytics.MenuItemEventHandler;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase;
import com.torleno.islearn.navigation.navigators.LearnAppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Реализация Dagger фабрики.
 */
public final class MoreMenuViewModel_Factory implements Factory<MoreMenuViewModel> {

    /**
     * Supplies the starting MoreMenuState through a provider, so each view model built by get()
     * receives whatever this provider returns at that moment rather than a value fixed when the
     * factory was created.
     */
    private final Provider<MoreMenuState> initialStateProvider;

    private final Provider<MoreMenuItemsProvider> moreMenuItemsProvider;

    private final Provider<LearnAppNavigator> navigatorProvider;

    private final Provider<MenuItemEventHandler> eventHandlerProvider;

    private final Provider<ICheckPrivacyPolicyUseCase> checkPrivacyPolicyProvider;

    private final Provider<IUserProvider> userProvider;

    public MoreMenuViewModel_Factory(
        Provider<MoreMenuState> initialStateProvider,
        Provider<MoreMenuItemsProvider> moreMenuItemsProvider,
        Provider<LearnAppNavigator> navigatorProvider,
        Provider<MenuItemEventHandler> eventHandlerProvider,
        Provider<ICheckPrivacyPolicyUseCase> checkPrivacyPolicyProvider,
        Provider<IUserProvider> userProvider
    ) {
        this.initialStateProvider = initialStateProvider;
        this.moreMenuItemsProvider = moreMenuItemsProvider;
        this.navigatorProvider = navigatorProvider;
        this.eventHandlerProvider = eventHandlerProvider;
        this.checkPrivacyPolicyProvider = checkPrivacyPolicyProvider;
        this.userProvider = userProvider;
    }

    @Override
    public MoreMenuViewModel get() {
        // Providers are resolved left to right in the order of the constructor parameters, so any
        // side effects in their get() calls happen in this order. Nothing is cached, so each call
        // yields a separate view model.
        return newInstance(
            initialStateProvider.get(),
            moreMenuItemsProvider.get(),
            navigatorProvider.get(),
            eventHandlerProvider.get(),
            checkPrivacyPolicyProvider.get(),
            userProvider.get()
        );
    }

    public static MoreMenuViewModel_Factory create(
        Provider<MoreMenuState> initialStateProvider,
        Provider<MoreMenuItemsProvider> moreMenuItemsProvider,
        Provider<LearnAppNavigator> navigatorProvider,
        Provider<MenuItemEventHandler> eventHandlerProvider,
        Provider<ICheckPrivacyPolicyUseCase> checkPrivacyPolicyProvider,
        Provider<IUserProvider> userProvider
    ) {
        return new MoreMenuViewModel_Factory(
            initialStateProvider,
            moreMenuItemsProvider,
            navigatorProvider,
            eventHandlerProvider,
            checkPrivacyPolicyProvider,
            userProvider
        );
    }

    /**
     * Lets callers that already hold concrete dependencies build the view model without providers.
     * get() delegates here, so both paths construct the view model the same way.
     */
    public static MoreMenuViewModel newInstance(
        MoreMenuState initialState,
        MoreMenuItemsProvider moreMenuItemsProvider,
        LearnAppNavigator navigator,
        MenuItemEventHandler eventHandler,
        ICheckPrivacyPolicyUseCase checkPrivacyPolicy,
        IUserProvider userProvider
    ) {
        return new MoreMenuViewModel(
            initialState,
            moreMenuItemsProvider,
            navigator,
            eventHandler,
            checkPrivacyPolicy,
            userProvider
        );
    }
}
