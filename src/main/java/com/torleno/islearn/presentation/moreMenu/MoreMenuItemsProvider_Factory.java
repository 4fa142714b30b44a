/*
 * Builds MoreMenuItemsProvider objects for dependency injection. The constructor stores three
 * providers. Each get() call pulls a value from each provider in declared order and passes them to
 * newInstance, which calls the MoreMenuItemsProvider constructor directly. create is the static
 * way wiring code obtains the factory, and newInstance lets callers that already hold the three
 * dependencies build the object without providers.
 */
package com.torleno.islearn.presentation.moreMenu;

import com.torleno.islearn.domain.MainMenuItemsProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.ui.ViewDataFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Реализация Dagger фабрики.
 */
public final class MoreMenuItemsProvider_Factory implements Factory<MoreMenuItemsProvider> {

    private final Provider<MainMenuItemsProvider> mainMenuItemsProvider;

    private final Provider<ViewDataFactory> viewDataFactoryProvider;

    private final Provider<IUserProvider> userProvider;

    public MoreMenuItemsProvider_Factory(
        Provider<MainMenuItemsProvider> mainMenuItemsProvider,
        Provider<ViewDataFactory> viewDataFactoryProvider,
        Provider<IUserProvider> userProvider
    ) {
        this.mainMenuItemsProvider = mainMenuItemsProvider;
        this.viewDataFactoryProvider = viewDataFactoryProvider;
        this.userProvider = userProvider;
    }

    @Override
    public MoreMenuItemsProvider get() {
        // The providers are resolved on every call and this factory keeps no instance, so whether
        // the dependencies are shared or new depends on how those providers behave.
        return newInstance(
            mainMenuItemsProvider.get(),
            viewDataFactoryProvider.get(),
            userProvider.get()
        );
    }

    public static MoreMenuItemsProvider_Factory create(
        Provider<MainMenuItemsProvider> mainMenuItemsProvider,
        Provider<ViewDataFactory> viewDataFactoryProvider,
        Provider<IUserProvider> userProvider
    ) {
        return new MoreMenuItemsProvider_Factory(
            mainMenuItemsProvider,
            viewDataFactoryProvider,
            userProvider
        );
    }

    public static MoreMenuItemsProvider newInstance(
        MainMenuItemsProvider mainMenuItemsProvider,
        ViewDataFactory viewDataFactory,
        IUserProvider userProvider
    ) {
        return new MoreMenuItemsProvider(
            mainMenuItemsProvider,
            viewDataFactory,
            userProvider
        );
    }
}
